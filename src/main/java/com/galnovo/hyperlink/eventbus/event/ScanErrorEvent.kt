/*
 * Event carrying a vehicle number that cannot change after construction.
 */
package com.galnovo.hyperlink.eventbus.event

class ScanErrorEvent(val vehicleNumber: String)
