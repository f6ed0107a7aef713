/*
 * Base ViewModel that collects Rx subscriptions and disposes them when the ViewModel is cleared.
 */
package com.galnovo.hyperlink.ui.base

import androidx.lifecycle.ViewModel

import com.galnovo.hyperlink.data.model.base.DataWrapper

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    fun addSubscription(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * An observer that hands every result of a call, success or failure, on to liveData.
     */
    fun <T> withLiveData(liveData: APILiveData<T>): SingleObserver<DataWrapper<T>> =
        object : SingleObserver<DataWrapper<T>> {
            override fun onSubscribe(d: Disposable) {
                // Registered here so that onCleared can dispose a call still in flight.
                addSubscription(d)
            }

            override fun onSuccess(t: DataWrapper<T>) {
                // postValue works from any thread. If several values arrive before the main thread
                // runs, observers see only the last.
                liveData.postValue(t)
            }

            override fun onError(e: Throwable) {
                // Wrapped with a null body so that APILiveData routes it to onFailure.
                liveData.postValue(DataWrapper(null, e))
            }
        }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
