/*
 * Reads device facts from android.os.Build and finds a local IPv4 address by scanning the network
 * interfaces.
 */
package com.galnovo.hyperlink.util

import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException

object DeviceInfoProvider {

    fun getOSVersion(): String {
        return android.os.Build.VERSION.RELEASE
    }

    fun getDeviceName(): String {
        return android.os.Build.BRAND + " " + android.os.Build.MODEL
    }

    fun getModelName(): String {
        return android.os.Build.MODEL
    }

    /**
     * Returns the first non-loopback IPv4 address in enumeration order. It returns an empty string
     * when none exists or when reading the interfaces throws a SocketException.
     */
    fun getLocalIpAddress(): String {
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val ni = en.nextElement()
                val enIp = ni.inetAddresses
                while (enIp.hasMoreElements()) {
                    val inetAddress = enIp.nextElement()
                    if (!inetAddress.isLoopbackAddress && (inetAddress is Inet4Address)) {
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        return ""
    }

    fun getDeviceType(): String {
        return "A"
    }

}
