/*
 * Tracks whether a network is available and publishes each change to subscribers. The constructor
 * seeds the current state from the active network, then registers a callback. The callback's
 * onAvailable and onLost update both the flag and a BehaviorSubject, so a new subscriber to
 * checkInternetConnection gets the latest value at once.
 */
package com.galnovo.hyperlink.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import io.reactivex.subjects.BehaviorSubject

class NetworkConnection(connectivityManager: ConnectivityManager) {

    private val internetConnectionSubject = BehaviorSubject.create<Boolean>()

    var isInternetAvailable: Boolean = false
        private set

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            isInternetAvailable = true
            internetConnectionSubject.onNext(true)
        }

        override fun onLost(network: Network) {
            isInternetAvailable = false
            internetConnectionSubject.onNext(false)
        }
    }

    init {
        // A null activeNetworkInfo counts as offline. The seed value is emitted before the
        // callback is registered, so early subscribers do not wait for a change.
        connectivityManager.activeNetworkInfo.let { activeNetworkInfo ->
            isInternetAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected
            internetConnectionSubject.onNext(isInternetAvailable)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                networkCallback
            )
        }
    }

    /**
     * hide() returns a plain Observable view, so callers cannot push values into the subject.
     */
    fun checkInternetConnection() = internetConnectionSubject.hide()!!
}
