/*
 * Sends a new vehicle through VehicleRepository, and withLiveData from BaseViewModel routes the
 * stream's result into addVehicleLiveData for observers.
 */
package com.galnovo.hyperlink.ui.main.vehicleInfo

import com.galnovo.hyperlink.data.model.request.AddVehicleRequest
import com.galnovo.hyperlink.data.repository.VehicleRepository
import com.galnovo.hyperlink.ui.base.APILiveData
import com.galnovo.hyperlink.ui.base.BaseViewModel

import javax.inject.Inject

class VehicleInfoViewModel @Inject constructor(private val vehicleRepository: VehicleRepository) : BaseViewModel() {
    val addVehicleLiveData by lazy {
        APILiveData<Any>()
    }

    fun addVehicleDetails(request: AddVehicleRequest) {
        vehicleRepository.addVehicleDetails(request)
            .subscribe(withLiveData(addVehicleLiveData))
    }
}
