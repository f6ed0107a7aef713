/*
 * Receives vehicle list taps: one callback for a row, one for its delete view.
 */
package com.galnovo.hyperlink.ui.main.myvehicle

import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse

interface MyVehicleListener {
    fun onVehicleClicked(item: VehicleDetailsResponse)
    fun onDeleteListener(item: VehicleDetailsResponse)
}
