/*
 * Verifies how BaseDataSource.execute turns a Single of ResponseBody into a DataWrapper. The
 * response code decides whether a ServerException is attached next to the body, and a failing
 * Single becomes a wrapper holding only the error.
 */
package com.galnovo.hyperlink.data.datasource

import com.galnovo.hyperlink.data.model.base.DataWrapper
import com.galnovo.hyperlink.data.model.base.ResponseBody
import com.galnovo.hyperlink.exception.ServerException

import io.reactivex.Single

import java.io.IOException

import org.junit.Assert.assertEquals
import org.junit.Test

class BaseDataSourceTest {
    /**
     * The message is derived from the code, so code 3 gives "message 3". This lets each case check
     * that the exception carries the body's own message.
     */
    private fun body(code: Int) = ResponseBody(code, "message $code", "data")

    private fun execute(call: Single<ResponseBody<String>>) = BaseDataSource().execute(call).blockingGet()

    /** Codes 0, 11, 2, 3 and 4 keep their body and gain a ServerException; others pass; a transport error has no body. */
    @Test
    fun executeSortsAnswers() {
        for (code in listOf(0, 11, 2, 3, 4)) {
            val result = execute(Single.just(body(code)))
            assertEquals(body(code), result.responseBody)
            val error = result.throwable as ServerException
            assertEquals(code, error.code)
            assertEquals("message $code", error.message)
        }
        // Comparing the whole wrapper also proves the throwable is null for these codes.
        for (code in listOf(1, 5)) {
            assertEquals(DataWrapper(body(code), null), execute(Single.just(body(code))))
        }
        val offline = IOException("offline")
        assertEquals(DataWrapper<String>(null, offline), execute(Single.error(offline)))
    }
}
