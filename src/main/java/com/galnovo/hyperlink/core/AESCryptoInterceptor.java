/*
 * An OkHttp interceptor that encrypts each outgoing request with the AES instance it is given and
 * decrypts each response. intercept first rebuilds the URL with each query value encrypted. It
 * then replaces any body that is not multipart with its encrypted text, sent as text/plain, and
 * sets again the User-Agent, Authorization and content-Type headers it read before rebuilding.
 * After proceeding, it reads the response body whole, decrypts and trims it, and returns it in a
 * new text/json body.
 */
package com.galnovo.hyperlink.core;

import com.galnovo.hyperlink.util.logging.DebugLog;

import java.io.IOException;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

@Singleton
public class AESCryptoInterceptor implements Interceptor {
    private AES aes;

    @Inject
    public AESCryptoInterceptor(AES aes) {
        this.aes = aes;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Set<String> queryParameterNames = request.url().queryParameterNames();
        HttpUrl url = request.url();
        // Encrypt every query parameter value
        if (queryParameterNames != null && !queryParameterNames.isEmpty()) {
            // query(null) drops the old query string, and the loop adds each pair back by index,
            // so repeated names keep their order and each value is encrypted on its own; for
            // example ?a=1&a=2 becomes two a entries holding encrypt("1") and encrypt("2").
            HttpUrl.Builder urlBuilder = url.newBuilder().query(null);
            for (int i = 0; i < url.querySize(); i++) {
                String queryParameterName = url.queryParameterName(i);
                String queryParameterValue = url.queryParameterValue(i);
                urlBuilder.addQueryParameter(queryParameterName, this.aes.encrypt(queryParameterValue));
            }
            url = urlBuilder.build();
        }
        String userAgent = request.headers().get("User-Agent");
        String contentType = request.headers().get("content-Type");
        String authorization = request.headers().get("Authorization");
        Request.Builder requestBuilder = request.newBuilder();
        RequestBody requestBody = request.body();
        // A request with no body, or a body with no content type, keeps its original body.
        if (!(requestBody == null || requestBody.contentType() == null)) {
            boolean isMultipart = requestBody.contentType().type().equalsIgnoreCase("multipart");
            String bodyString = bodyToString(requestBody);
            // Multipart bodies are sent as they are, all others are encrypted as plain text
            if (!isMultipart) {
                bodyString = encryptBody(bodyString);
            }
            DebugLog.INSTANCE.w("ENCRYPTED_TEXT: " + bodyString);
            if (isMultipart) {
                requestBuilder.method(request.method(), requestBody);
            } else if (bodyString != null) {
                requestBuilder.method(request.method(), RequestBody.create(MediaType.parse("text/plain"), bodyString));
            }
        }
        // newBuilder() keeps the request's headers; only those it has are set again.
        if (userAgent != null) requestBuilder.header("User-Agent", userAgent);
        if (authorization != null) requestBuilder.header("Authorization", authorization);
        if (contentType != null) requestBuilder.header("content-Type", contentType);
        Request rebuiltRequest = requestBuilder.url(url).build();
        Response response = chain.proceed(rebuiltRequest);
        // string() reads the whole body and closes it, so it can be consumed only once; the
        // replacement body built below is what later readers get.
        String responseText = response.body().string();
        if (responseText != null && responseText.contains("html")) {
            DebugLog.INSTANCE.e("::::Cipher Text::::" + responseText);
        }
        // The response body arrives encrypted and is handed on decrypted
        String decryptedText = this.aes.decrypt(responseText);
        return response.newBuilder().body(ResponseBody.create(MediaType.parse("text/json"), decryptedText.trim())).build();
    }

    /**
     * Copies the body into an in-memory okio Buffer and reads it back as UTF-8; it returns null
     * for a null body or when writing the body throws IOException.
     */
    private String bodyToString(RequestBody requestBody) {
        try {
            Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                return buffer.readUtf8();
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    private String encryptBody(String text) {
        return this.aes.encrypt(text);
    }
}
