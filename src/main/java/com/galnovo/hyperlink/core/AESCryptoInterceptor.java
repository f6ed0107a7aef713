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
            HttpUrl.Builder newBuilder = url.newBuilder().query(null);
            for (int i = 0; i < url.querySize(); i++) {
                String queryParameterName = url.queryParameterName(i);
                String queryParameterValue = url.queryParameterValue(i);
                newBuilder.addQueryParameter(queryParameterName, this.aes.encrypt(queryParameterValue));
            }
            url = newBuilder.build();
        }
        String userAgent = request.headers().get("User-Agent");
        String contentType = request.headers().get("content-Type");
        String authorization = request.headers().get("Authorization");
        Request.Builder newBuilder2 = request.newBuilder();
        RequestBody requestBody = request.body();
        if (!(requestBody == null || requestBody.contentType() == null)) {
            boolean equalsIgnoreCase = requestBody.contentType().type().equalsIgnoreCase("multipart");
            String bodyString = bodyToString(requestBody);
            // Multipart bodies are sent as they are, all others are encrypted as plain text
            if (!equalsIgnoreCase) {
                bodyString = transformInputStream(bodyString);
            }
            DebugLog.INSTANCE.w("ENCRYPTED_TEXT: " + bodyString);
            if (equalsIgnoreCase) {
                newBuilder2.method(request.method(), requestBody);
            } else if (bodyString != null) {
                newBuilder2.method(request.method(), RequestBody.create(MediaType.parse("text/plain"), bodyString));
            }
        }
        // newBuilder() keeps the request's headers; only those it has are set again.
        if (userAgent != null) newBuilder2.header("User-Agent", userAgent);
        if (authorization != null) newBuilder2.header("Authorization", authorization);
        if (contentType != null) newBuilder2.header("content-Type", contentType);
        Request rebuiltRequest = newBuilder2.url(url).build();
        Response proceed = chain.proceed(rebuiltRequest);
        String string = proceed.body().string();
        if (string != null && string.contains("html")) {
            DebugLog.INSTANCE.e("::::Cipher Text::::" + string);
        }
        // The response body arrives encrypted and is handed on decrypted
        String decrypt = this.aes.decrypt(string);
        return proceed.newBuilder().body(ResponseBody.create(MediaType.parse("text/json"), decrypt.trim())).build();
    }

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

    private String transformInputStream(String text) {
        return this.aes.encrypt(text);
    }
}
