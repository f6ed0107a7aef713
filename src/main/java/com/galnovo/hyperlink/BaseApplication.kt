/*
 * Application entry point that wires app-wide services at startup. It builds the
 * dependency-injection component and injects the session, then asks Firebase for the instance id
 * so the device token can be stored once it arrives. Next it sets up Crashlytics through Fabric,
 * wraps the current uncaught-exception handler, and gets the analytics instance. Injection must
 * run first because the token listener writes through the lateinit session. Any exception during
 * the crash and analytics setup is logged and swallowed, so startup continues.
 */
package com.galnovo.hyperlink

import android.app.Application
import android.provider.Settings

import com.crashlytics.android.Crashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.galnovo.hyperlink.core.Session
import com.galnovo.hyperlink.di.Injector
import com.galnovo.hyperlink.exception.CrashlyticsHandler
import com.galnovo.hyperlink.util.logging.DebugLog

import io.fabric.sdk.android.Fabric

import javax.inject.Inject

class BaseApplication : Application() {

    @Inject
    lateinit var session: Session


    private var firebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate() {
        super.onCreate()

        Injector.initAppComponent(this, "")
        Injector.applicationComponent.inject(this)

        setUpFirebaseInstanceId()

        try {

            Fabric.with(
                Fabric.Builder(this).kits(Crashlytics())
                    .debuggable(false)
                    .build()
            )

            // The existing default handler is read before it is replaced so it can be passed into
            // CrashlyticsHandler.
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(
                CrashlyticsHandler(
                    defaultHandler
                )
            )

            // Stays null if an earlier step in this try block throws.
            firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        } catch (e: Exception) {
            DebugLog.d("Error " + e.message)
        }


    }

    /**
     * Returns the platform ANDROID_ID from Settings.Secure rather than a randomly generated value.
     */
    fun generateUUID(): String {
        return Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    fun setUpFirebaseInstanceId() {

        val instanceId = FirebaseInstanceId.getInstance()
        // The listener runs asynchronously after onCreate returns, and the token is saved only on
        // success; on failure nothing is stored or logged here.
        instanceId.instanceId.addOnSuccessListener { instanceIdResult->
            session.setDevice_token(instanceIdResult.token)
            DebugLog.w( "Device Token: " + session.getDevice_token())
        }

    }


}
