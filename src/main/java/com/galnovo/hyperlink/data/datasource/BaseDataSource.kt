/*
 * Turns a service call into a stream that does not signal its request failures as errors. It
 * subscribes on the IO scheduler, folds success and failure into a DataWrapper, and then rewrites
 * some server response codes into failures. Data sources extend this class and wrap each service
 * Single with execute.
 */
package com.galnovo.hyperlink.data.datasource

import com.galnovo.hyperlink.data.StatusCode
import com.galnovo.hyperlink.data.model.base.DataWrapper
import com.galnovo.hyperlink.data.model.base.ResponseBody
import com.galnovo.hyperlink.exception.ServerException

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

open class BaseDataSource {
    fun <T> execute(observable: Single<ResponseBody<T>>): Single<DataWrapper<T>> {
        return observable.subscribeOn(Schedulers.io())
            .map { DataWrapper(it, null) }
            .onErrorReturn { DataWrapper(null, it) }
            .map {
                // A null body means the request itself failed, so the wrapper built by
                // onErrorReturn passes through unchanged.
                it.responseBody?.let { body ->
                    // These response codes are reported by the server as failures
                    return@map when (body.responseCode) {
                        // For example, a body with code 11 keeps its data and message but gains a
                        // ServerException built from them, while any unlisted code keeps a null
                        // throwable.
                        0 -> DataWrapper(body, ServerException(body.message, body.responseCode))
                        11 -> DataWrapper(body, ServerException(body.message, body.responseCode))
                        StatusCode.NO_DATA -> DataWrapper(body, ServerException(body.message, body.responseCode))
                        3 -> DataWrapper(body, ServerException(body.message, body.responseCode))
                        4 -> DataWrapper(body, ServerException(body.message, body.responseCode))
                        else -> it
                    }
                } ?: run {
                    return@map it
                }
            }
    }
}
