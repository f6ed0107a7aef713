package com.galnovo.hyperlink.di.application

import com.galnovo.hyperlink.core.AESCryptoInterceptor
import com.galnovo.hyperlink.core.Session
import com.galnovo.hyperlink.data.URLFactory
import com.galnovo.hyperlink.exception.AuthenticationException
import com.galnovo.hyperlink.exception.ServerError

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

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
    internal fun provideClientWithoutEncryption(): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        return OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    @Provides
    @Singleton
    internal fun provideRetrofitWithoutEncryption(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(URLFactory.baseURLForGoogleAPIs)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    internal fun provideAESHeaderInterceptor(session: Session): Interceptor {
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
    internal fun provideAESBodyInterceptor(aesCryptoInterceptor: AESCryptoInterceptor): Interceptor = aesCryptoInterceptor

    // Turns server errors (5xx) and authorization failures (401/403) into app exceptions
    @Provides
    @Singleton
    internal fun provideAESNetworkInterceptor(): Interceptor {
        return Interceptor { chain ->
            val response = chain.proceed(chain.request())
            var bodyString: String?
            when (val statusCode: Int = response.code) {
                in 500..Int.MAX_VALUE -> {
                    bodyString = response.body!!.string()
                    throw ServerError("Unknown server error", bodyString)
                }
                401, 403 -> {
                    throw AuthenticationException()
                }
                else -> return@Interceptor response
            }
        }
    }

    @Provides
    @Singleton
    internal fun provideClientWithEncryption(
        headerInterceptor: Interceptor,
        bodyInterceptor: Interceptor,
        networkInterceptor: Interceptor
    ): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        logging.redactHeader("Authorization")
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
