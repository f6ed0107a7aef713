package com.galnovo.hyperlink.ui.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.galnovo.hyperlink.data.model.base.DataWrapper
import com.galnovo.hyperlink.data.model.base.ResponseBody

/**
 * Carries API results. A response body, whatever its code, goes to onSuccess; an error without a
 * body goes to onFailure, and when onFailure does not handle it (returns false) a fragment owner
 * hides its loader and shows the error's message.
 */
class APILiveData<T> : MutableLiveData<DataWrapper<T>>() {

    fun observe(
        owner: LifecycleOwner,
        onSuccess: (ResponseBody<T>) -> Unit,
        onFailure: (Throwable) -> Boolean = { false }
    ) {
        super.observe(owner, Observer { wrapper ->
            val body = wrapper.responseBody
            val error = wrapper.throwable
            if (body != null) {
                onSuccess(body)
            } else if (error != null && !onFailure(error)) {
                (owner as? BaseFragment)?.let {
                    it.hideLoader()
                    it.navigator.showErrorMessage(error.message)
                }
            }
        })
    }
}
