/*
 * Declares the vehicle calls as RxJava Singles, each emitting one DataWrapper or an error. Adding
 * and deleting carry an untyped payload (Any), while the lookups yield one VehicleDetailsResponse
 * or a list of them.
 */
package com.galnovo.hyperlink.data.repository

import com.galnovo.hyperlink.data.model.base.DataWrapper
import com.galnovo.hyperlink.data.model.request.AddVehicleRequest
import com.galnovo.hyperlink.data.model.request.DeleteVehicleRequest
import com.galnovo.hyperlink.data.model.request.VehicleDetailsRequest
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse

import io.reactivex.Single

interface VehicleRepository {
    fun getVehicleDetails(request: VehicleDetailsRequest): Single<DataWrapper<VehicleDetailsResponse>>
    fun addVehicleDetails(addVehicleRequest: AddVehicleRequest): Single<DataWrapper<Any>>
    fun getVehicleList(): Single<DataWrapper<List<VehicleDetailsResponse>>>
    fun deleteVehicle(deleteVehicleRequest: DeleteVehicleRequest): Single<DataWrapper<Any>>
}
