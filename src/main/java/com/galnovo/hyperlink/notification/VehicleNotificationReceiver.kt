/*
 * Broadcast receiver that posts the "PUSH_NOTIFICATION" string extra as a high-priority
 * notification that opens MainActivity. On Android O and up, onReceive replaces the injected
 * NotificationManager with the system service and ensures the "General" channel exists. It then
 * builds the notification with createBasicNotification and posts it using a time-based id and
 * request code.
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
import com.galnovo.hyperlink.di.Injector

import javax.inject.Inject

/**
 * Shows a received vehicle message as a notification.
 */
class VehicleNotificationReceiver : BroadcastReceiver() {


    /**
     * Below O the injected instance is the one used; from O on, createNotificationChannel
     * overwrites it before notify.
     */
    @Inject
    lateinit var notificationManager: NotificationManager
    private var pushNotificationMessage: String? = ""

    /**
     * Posts the pushed message as a notification that opens MainActivity.
     */
    override fun onReceive(context: Context, intent: Intent) {
        Injector.applicationComponent.inject(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context)
        }
        // An absent extra returns null, which the !! below turns into a NullPointerException
        // before anything is posted.
        pushNotificationMessage = intent.getStringExtra("PUSH_NOTIFICATION")
        val builder = createBasicNotification(context, context.getString(R.string.app_name), pushNotificationMessage!!)
        val mainIntent = Intent(context, MainActivity::class.java)
        // An existing MainActivity in the task is brought forward with the activities above it
        // cleared, rather than a second instance starting.
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Using the time as the request code gives each notification its own PendingIntent, so
        // FLAG_UPDATE_CURRENT does not merge them.
        builder.setContentIntent(PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), mainIntent, PendingIntent.FLAG_UPDATE_CURRENT))
        // The millisecond clock truncated to Int serves as the id, so successive messages get
        // separate notifications unless two land in the same millisecond.
        notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
    }

    private fun createNotificationChannel(context: Context) {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val generalChannel = notificationManager.getNotificationChannel(CHANNEL_ID_GENERAL)

            // if channel does not exists yet
            if (generalChannel == null) {
                // Once created, the channel keeps these settings, so changing them here affects
                // only devices that don't have the channel yet.
                val channel = NotificationChannel(CHANNEL_ID_GENERAL, CHANNEL_NAME_GENERAL, NotificationManager.IMPORTANCE_HIGH)
                channel.enableLights(true)
                channel.enableVibration(true)
                channel.lightColor = ContextCompat.getColor(context, R.color.colorPrimaryDark)
                channel.setShowBadge(true)
                channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC

                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    private fun createBasicNotification(context: Context, contentTitle: String, contentText: String): NotificationCompat.Builder {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val nBuilder: NotificationCompat.Builder
        // Only the constructor differs between branches. On O and up the channel's importance, not
        // the priority or sound set here, controls alerting.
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

    companion object {
        /**
         * Same value as in NotificationReceiver, so both receivers share one channel, created by
         * whichever runs first.
         */
        const val CHANNEL_ID_GENERAL = "General"
        const val CHANNEL_NAME_GENERAL = "CHANNEL_GENERAL"
    }
}
