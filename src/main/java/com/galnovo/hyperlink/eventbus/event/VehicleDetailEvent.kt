package com.galnovo.hyperlink.eventbus.event

/**
 * POJO class to hold the vehicle number.
 */
class VehicleDetailEvent(var vehicleNumber: String)
