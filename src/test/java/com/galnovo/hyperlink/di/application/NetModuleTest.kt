/*
 * Tests two OkHttp interceptors without any network. Each one runs before a last interceptor that
 * plays the server. The network interceptor comes from NetModule's provider factory and must map
 * status codes to exceptions. AESCryptoInterceptor is built with an AES from the application
 * module's key and IV, and must encrypt the outgoing body and decrypt the reply.
 */
package com.galnovo.hyperlink.di.application

import com.galnovo.hyperlink.AppTestRunner
import com.galnovo.hyperlink.core.AES
import com.galnovo.hyperlink.core.AESCryptoInterceptor
import com.galnovo.hyperlink.exception.AuthenticationException
import com.galnovo.hyperlink.exception.ServerError

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class NetModuleTest {
    /**
     * The last interceptor answers this request itself, so the host is never contacted.
     */
    private val plainRequest = Request.Builder().url("http://localhost/").build()

    /** Runs [request] through [interceptor] to a server that answers [code] with [body]; it sees what went on the wire. */
    private fun call(
        interceptor: Interceptor, code: Int = 200, body: String = "",
        request: Request = plainRequest, onWire: (Request) -> Unit = {}
    ): Response = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .addInterceptor { chain ->
            onWire(chain.request())
            // This interceptor never calls proceed, so it ends the chain. It builds the response
            // around the request as the tested interceptor left it.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(code).message("status $code").body(body.toResponseBody()).build()
        }
        .build().newCall(request).execute()

    /** 401 and 403 become AuthenticationException, 5xx a ServerError with the body; other codes pass. */
    @Test
    fun networkInterceptorTurnsFailuresIntoExceptions() {
        // Taking the interceptor through the module's factory means the test covers exactly what
        // that provider returns.
        val interceptor = `NetModule_ProvideAESNetworkInterceptor$app_releaseFactory`.create(NetModule()).get()
        for (code in listOf(401, 403)) {
            assertThrows(AuthenticationException::class.java) { call(interceptor, code) }
        }
        for (code in listOf(500, 503)) {
            // assertThrows returns the thrown ServerError, so the body "down" can be read back
            // from it.
            assertEquals("down", assertThrows(ServerError::class.java) { call(interceptor, code, "down") }.errorBody)
        }
        for (code in listOf(200, 404)) {
            // 404 is outside both 401/403 and 5xx, so like 200 it passes through with its code
            // unchanged.
            assertEquals(code, call(interceptor, code).code)
        }
    }

    /** A request body goes out encrypted with the app's key and IV; the encrypted answer is handed on decrypted. */
    @Test
    fun aesInterceptorEncryptsRequestAndDecryptsAnswer() {
        val module = ApplicationModule()
        val aes = AES(
            `ApplicationModule_ProvideAESKey$app_releaseFactory`.create(module).get(),
            `ApplicationModule_ProvideAESIV$app_releaseFactory`.create(module).get()
        )
        val sent = """{"vehicle_number":"KA01AB1234"}"""
        val answer = """{"code":1,"message":"Vehicle details"}"""
        // The first request carries these headers and a text/plain body. The PUT below omits them,
        // to show the method survives either way.
        val request = plainRequest.newBuilder()
            .header("User-Agent", "Mobile").header("content-Type", "text/plain").header("Authorization", "Bearer t")
            .post(sent.toRequestBody("text/plain".toMediaType())).build()
        var wire = ""
        // The server replies with the answer already encrypted, so a readable answer at the end
        // proves the interceptor decrypted it. onWire copies the outgoing body into a buffer so
        // the encrypted text can be inspected.
        val response = call(AESCryptoInterceptor(aes), body = aes.encrypt(answer), request = request) {
            wire = Buffer().also { buffer -> it.body!!.writeTo(buffer) }.readUtf8()
        }
        // The wire body differs from the plain JSON yet decrypts back to it, which means it was
        // encrypted with this same key and IV.
        assertNotEquals(sent, wire)
        assertEquals(sent, aes.decrypt(wire))
        assertEquals(answer, response.body!!.string())

        // A request without the app's headers, with another method, keeps its method.
        var method = ""
        call(AESCryptoInterceptor(aes), body = aes.encrypt(answer),
            request = Request.Builder().url("http://localhost/").put(sent.toRequestBody()).build()) { method = it.method }
        assertEquals("PUT", method)
    }
}
