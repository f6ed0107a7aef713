/*
 * Broadcast receiver that shows the "PUSH_NOTIFICATION" string extra as a high-priority
 * notification that opens MainActivity, then sets a Session flag to false. onReceive injects
 * Session and lets createNotificationChannel fetch the NotificationManager and ensure the
 * "General" channel on O and up. It then builds the content through createBasicNotification,
 * attaches the tap intent and posts the notification.
 */
package com.galnovo.hyperlink.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.galnovo.hyperlink.MainActivity
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.core.Session
import com.galnovo.hyperlink.di.Injector
import com.galnovo.hyperlink.util.logging.DebugLog

import javax.inject.Inject

/**
 * Shows a received push message as a notification.
 */
class NotificationReceiver : BroadcastReceiver() {


    @Inject
    lateinit var session: Session
    private var pushNotificationMessage: String? = ""
    /**
     * Null until createNotificationChannel assigns it, so that call must come before notify or the
     * !! throws.
     */
    var notificationManager: NotificationManager? = null

    /**
     * Posts the pushed message as a notification that opens MainActivity.
     */
    override fun onReceive(context: Context, intent: Intent) {
        Injector.applicationComponent.inject(this)
        // Also obtains the NotificationManager, which is needed on every API level
        createNotificationChannel(context)
        // A missing extra gives null here, and the !! on the next line then throws before anything
        // is posted.
        pushNotificationMessage = intent.getStringExtra("PUSH_NOTIFICATION")
        val builder = createBasicNotification(context, context.getString(R.string.app_name), pushNotificationMessage!!)
        val mainIntent = Intent(context, MainActivity::class.java)
        // An existing MainActivity in the task gets this intent, with the activities above it
        // cleared, instead of a new instance starting.
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Request code 0 with an identical intent makes every notification share one
        // PendingIntent, which FLAG_UPDATE_CURRENT only refreshes.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT))
        // The id is the clock's low 32 bits, so 1,000,000,000,000 ms becomes -727379968. Because
        // ids differ per millisecond, messages stack instead of replacing each other.
        notificationManager!!.notify(System.currentTimeMillis().toInt(), builder.build())
        // Reached only after posting succeeds; an earlier exception leaves the flag as it was.
        session.setNotificationDaysAdded(false)
        DebugLog.d("session.notificationDaysAdded = ${session.getNotificationDaysAdded()}")
    }



    private fun createNotificationChannel(context: Context) {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val generalChannel = notificationManager!!.getNotificationChannel(CHANNEL_ID_GENERAL)

            // if channel does not exists yet
            if (generalChannel == null) {
                // These settings stick once the channel exists, so edits here reach only devices
                // that don't have it yet.
                val channel = NotificationChannel(CHANNEL_ID_GENERAL, CHANNEL_NAME_GENERAL, NotificationManager.IMPORTANCE_HIGH)
                channel.enableLights(true)
                channel.enableVibration(true)
                channel.lightColor = ContextCompat.getColor(context, R.color.colorPrimaryDark)
                channel.setShowBadge(true)
                channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC

                notificationManager!!.createNotificationChannel(channel)
            }
        }
    }

    private fun createBasicNotification(context: Context, contentTitle: String, contentText: String): NotificationCompat.Builder {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val nBuilder: NotificationCompat.Builder
        // The branches differ only in the constructor. On O and up the builder names the channel,
        // whose importance overrides the priority, sound and vibration set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nBuilder = NotificationCompat.Builder(context, CHANNEL_ID_GENERAL)
            nBuilder.setAutoCancel(true)
            nBuilder.setContentTitle(contentTitle)
            nBuilder.setContentText(contentText)
            nBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
            nBuilder.setSmallIcon(R.mipmap.ic_launcher)
            nBuilder.setSound(defaultSoundUri)
            nBuilder.priority = NotificationCompat.PRIORITY_HIGH
            nBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        } else {
            nBuilder = NotificationCompat.Builder(context)
            nBuilder.setAutoCancel(true)
            nBuilder.setContentTitle(contentTitle)
            nBuilder.setContentText(contentText)
            nBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
            nBuilder.setSmallIcon(R.mipmap.ic_launcher)
            nBuilder.setSound(defaultSoundUri)
            nBuilder.priority = NotificationCompat.PRIORITY_HIGH
            nBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        }
        return nBuilder
    }

    /**
     * Same value as in VehicleNotificationReceiver, so both receivers share one channel; the name
     * is what appears in system settings.
     */
    companion object {
        const val CHANNEL_ID_GENERAL = "General"
        const val CHANNEL_NAME_GENERAL = "CHANNEL_GENERAL"
    }
}
