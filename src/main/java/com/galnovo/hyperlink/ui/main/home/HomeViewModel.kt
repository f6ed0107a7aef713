/*
 * Serves the home screen's two requests: generateUUID goes through AuthRepository and
 * getVehicleDetails through VehicleRepository. Each result is routed by withLiveData into its own
 * lazily built APILiveData, so the two calls share no state and each updates only its own holder.
 */
package com.galnovo.hyperlink.ui.main.home

import com.galnovo.hyperlink.data.model.request.UUIDRequest
import com.galnovo.hyperlink.data.model.request.VehicleDetailsRequest
import com.galnovo.hyperlink.data.model.response.UUIDResponse
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse
import com.galnovo.hyperlink.data.repository.AuthRepository
import com.galnovo.hyperlink.data.repository.VehicleRepository
import com.galnovo.hyperlink.ui.base.APILiveData
import com.galnovo.hyperlink.ui.base.BaseViewModel
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val vehicleRepository: VehicleRepository
) : BaseViewModel() {

    val uuidLiveData: APILiveData<UUIDResponse> by lazy {
        APILiveData<UUIDResponse>()
    }

    val vehicleDetailsLiveData: APILiveData<VehicleDetailsResponse> by lazy {
        APILiveData<VehicleDetailsResponse>()
    }

    /**
     * Each call starts a new request that reports into the same uuidLiveData.
     */
    fun generateUUID(request: UUIDRequest) {
        val uuidAPI = authRepository.uuid(request)
        uuidAPI.subscribe(withLiveData(uuidLiveData))
    }

    fun getVehicleDetails(request: VehicleDetailsRequest){
        val vehicleAPI = vehicleRepository.getVehicleDetails(request)
        vehicleAPI.subscribe(withLiveData(vehicleDetailsLiveData))
    }


}
