/*
 * Implements VehicleRepository by handing every VehicleService call to BaseDataSource.execute.
 * Each result is delivered from the IO scheduler as a DataWrapper rather than an Rx error, so
 * callers must check the wrapper's throwable.
 */
package com.galnovo.hyperlink.data.datasource

import com.galnovo.hyperlink.data.model.base.DataWrapper
import com.galnovo.hyperlink.data.model.request.AddVehicleRequest
import com.galnovo.hyperlink.data.model.request.DeleteVehicleRequest
import com.galnovo.hyperlink.data.model.request.VehicleDetailsRequest
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse
import com.galnovo.hyperlink.data.repository.VehicleRepository
import com.galnovo.hyperlink.data.service.VehicleService

import io.reactivex.Single

import javax.inject.Inject

class VehicleLiveDataSource @Inject constructor(private val vehicleService: VehicleService) :
    BaseDataSource(), VehicleRepository {
    override fun getVehicleDetails(request: VehicleDetailsRequest): Single<DataWrapper<VehicleDetailsResponse>> {
        return execute(vehicleService.getVehicleDetails(request))
    }

    /**
     * The Any payload leaves the response data untyped, so the outcome is read from the wrapper's
     * throwable and response code.
     */
    override fun addVehicleDetails(addVehicleRequest: AddVehicleRequest): Single<DataWrapper<Any>> {
        return execute(vehicleService.addVehicleDetails(addVehicleRequest))
    }

    /**
     * The whole list arrives in one wrapped body, and a failed request yields a null body rather
     * than an empty list.
     */
    override fun getVehicleList(): Single<DataWrapper<List<VehicleDetailsResponse>>> {
        return execute(vehicleService.getVehicleList())
    }

    override fun deleteVehicle(deleteVehicleRequest: DeleteVehicleRequest): Single<DataWrapper<Any>> {
        return execute(vehicleService.deleteVehicle(deleteVehicleRequest))
    }

}
