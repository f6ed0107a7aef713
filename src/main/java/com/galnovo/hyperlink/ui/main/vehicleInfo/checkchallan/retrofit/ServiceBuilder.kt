package com.galnovo.hyperlink.ui.main.vehicleInfo.checkchallan.retrofit

import android.os.Handler
import android.os.Looper

import com.galnovo.hyperlink.data.URLFactory

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit for the challan service: plain JSON, no encryption. The setting hyperlink.challan.url
 * points it at another host (a stand-in on this machine); callbacks run on the main thread.
 */
object ServiceBuilder {

    private val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("hyperlink.challan.url") ?: URLFactory.CHALLAN)
        .client(OkHttpClient.Builder().build())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> buildService(service: Class<T>): T = retrofit.create(service)
}
