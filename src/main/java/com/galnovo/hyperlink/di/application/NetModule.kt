/*
 * Builds two OkHttp and Retrofit stacks. The first is a plain one for
 * URLFactory.baseURLForGoogleAPIs, qualified as without-encryption. The second is an unqualified
 * one for URLFactory.httpUrl, whose client chains a header interceptor, logging, the AES body
 * interceptor and a status-checking network interceptor. ServiceModule injects the unqualified
 * Retrofit for every service.
 */
package com.galnovo.hyperlink.di.application

import com.galnovo.hyperlink.core.AESCryptoInterceptor
import com.galnovo.hyperlink.core.Session
import com.galnovo.hyperlink.data.URLFactory
import com.galnovo.hyperlink.exception.AuthenticationException
import com.galnovo.hyperlink.exception.ServerError

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module(includes = [ApplicationModule::class])
class NetModule {
    @Provides
    @Singleton
    @Named("without-encryption")
    internal fun provideClientWithoutEncryption(): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        // Release build: request and response bodies stay out of the device log.
        logging.level = HttpLoggingInterceptor.Level.NONE
        // Connect, write and read each time out after one minute. No other interceptor is added,
        // so requests go out unchanged.
        return OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    @Provides
    @Singleton
    @Named("without-encryption")
    internal fun provideRetrofitWithoutEncryption(@Named("without-encryption") okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(URLFactory.baseURLForGoogleAPIs)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    @Named("header")
    internal fun provideAESHeaderInterceptor(session: Session): Interceptor {
        // Runs on every request, so the token is read from Session at send time and a new login
        // takes effect without rebuilding the client. header() replaces any header of the same
        // name that a service method set.
        return Interceptor { chain ->
            val request = chain.request().newBuilder()
                .header("User-Agent", "Mobile")
                .header("content-Type", "text/plain")
                .header("Authorization", "Bearer " + session.getUserToken())
                .build()
            chain.proceed(request)
        }
    }

    @Provides
    @Singleton
    @Named("body")
    internal fun provideAESBodyInterceptor(aesCryptoInterceptor: AESCryptoInterceptor): Interceptor = aesCryptoInterceptor

    // Turns server errors (5xx) and authorization failures (401/403) into app exceptions
    @Provides
    @Singleton
    @Named("network")
    internal fun provideAESNetworkInterceptor(): Interceptor {
        return Interceptor { chain ->
            val response = chain.proceed(chain.request())
            // As a network interceptor it runs below all application interceptors. It sees the raw
            // server response before the AES body interceptor does, and it runs again for each
            // redirect or retry.
            var bodyString: String?
            when (val statusCode: Int = response.code) {
                in 500..Int.MAX_VALUE -> {
                    // Every code from 500 upward lands here, for example 503. The body is read
                    // into a string and carried in the ServerError.
                    bodyString = response.body!!.string()
                    throw ServerError("Unknown server error", bodyString)
                }
                401, 403 -> {
                    // The response is closed before throwing so its connection is released. Codes
                    // outside 401, 403 and 500 and up, such as 200 or 404, are returned untouched.
                    response.close()
                    throw AuthenticationException()
                }
                else -> return@Interceptor response
            }
        }
    }

    @Provides
    @Singleton
    internal fun provideClientWithEncryption(
        @Named("header") headerInterceptor: Interceptor,
        @Named("body") bodyInterceptor: Interceptor,
        @Named("network") networkInterceptor: Interceptor
    ): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        // Release build: the plain text before encryption stays out of the device log.
        logging.level = HttpLoggingInterceptor.Level.NONE
        // Keeps the bearer token masked if the logging level is ever raised above NONE.
        logging.redactHeader("Authorization")
        // Requests pass through the interceptors in the order they are added and responses come
        // back in reverse. Headers are set first, the body interceptor runs last before the
        // network, and it is first to see the response.
        return OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(logging)
            .addInterceptor(bodyInterceptor)
            .addNetworkInterceptor(networkInterceptor)
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    @Provides
    @Singleton
    internal fun provideRetrofitWithEncryption(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(URLFactory.httpUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
