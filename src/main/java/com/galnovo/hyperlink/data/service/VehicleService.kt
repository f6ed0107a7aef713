/*
 * Retrofit interface for the vehicle endpoints, with paths taken from URLFactory.Method constants
 * and replies parsed into ResponseBody. Each method returns a Single that sends its request only
 * when subscribed and emits one parsed reply or an error.
 */
package com.galnovo.hyperlink.data.service

import com.galnovo.hyperlink.data.URLFactory
import com.galnovo.hyperlink.data.model.base.ResponseBody
import com.galnovo.hyperlink.data.model.request.AddVehicleRequest
import com.galnovo.hyperlink.data.model.request.DeleteVehicleRequest
import com.galnovo.hyperlink.data.model.request.VehicleDetailsRequest
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface VehicleService {
    @POST(URLFactory.Method.GET_VEHICLE_DETAILS)
    fun getVehicleDetails(@Body request: VehicleDetailsRequest): Single<ResponseBody<VehicleDetailsResponse>>

    @POST(URLFactory.Method.ADD_VEHICLE)
    fun addVehicleDetails(@Body request: AddVehicleRequest): Single<ResponseBody<Any>>

    /**
     * The list is fetched with GET and no body, while each of the other calls posts its request
     * object as the body.
     */
    @GET(URLFactory.Method.GET_VEHICLE_LIST)
    fun getVehicleList(): Single<ResponseBody<List<VehicleDetailsResponse>>>

    @POST(URLFactory.Method.DELETE_VEHICLE)
    fun deleteVehicle(@Body request: DeleteVehicleRequest): Single<ResponseBody<Any>>
}
