/*
 * Retrofit declaration of the challan lookup. vehicleNumber, URL-encoded, becomes the whole
 * relative path after the base URL.
 */
package com.galnovo.hyperlink.ui.main.vehicleInfo.checkchallan.retrofit

import com.galnovo.hyperlink.data.model.response.ChallanDetail

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiInterface {
    @GET("{vehicleNumber}")
    fun checkChallan(@Path("vehicleNumber") vehicleNumber: String): Call<ChallanDetail>
}
