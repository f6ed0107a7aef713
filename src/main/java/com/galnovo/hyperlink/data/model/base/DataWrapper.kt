/*
 * Pairs a parsed server body with a failure, and execute can set both.
 */
package com.galnovo.hyperlink.data.model.base

data class DataWrapper<T>(
    val responseBody: ResponseBody<T>?,
    val throwable: Throwable?
)
