/*
 * Main screen activity that hosts the home fragment under a banner ad. On creation it sets the
 * status bar colour and loads the ad. It resolves any Firebase dynamic link from the launch intent
 * and posts a VehicleDetailEvent carrying the link's last path segment. It schedules a single
 * rate-us notification 15 days ahead, using a session flag so this happens only once. Finally it
 * loads HomeFragment into the container.
 */
package com.galnovo.hyperlink

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.galnovo.hyperlink.di.activity.ActivityComponent
import com.galnovo.hyperlink.eventbus.EventBusPoster
import com.galnovo.hyperlink.eventbus.event.VehicleDetailEvent
import com.galnovo.hyperlink.notification.NotificationReceiver
import com.galnovo.hyperlink.ui.base.BaseActivity
import com.galnovo.hyperlink.ui.main.home.HomeFragment
import com.galnovo.hyperlink.util.setStatusBarColor
import com.galnovo.hyperlink.util.logging.DebugLog

import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

class MainActivity : BaseActivity() {
    @Inject
    lateinit var alarmManager: AlarmManager

    @Inject
    lateinit var eventBusPoster: EventBusPoster
    private var vehicleNumber: String?= null
    private var pushNotification: String? = null

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun findContentView(): Int =
        R.layout.activity_main

    override fun findFragmentPlaceHolder(): Int =
        R.id.containerMain


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        this.setStatusBarColor(R.color.colorWhite, true)

        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)

        // Firebase Dynamic Link
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri?
                if (pendingDynamicLinkData != null) {
                    // Only reached when link data exists; a launch without a dynamic link skips
                    // the event entirely.
                    deepLink = pendingDynamicLinkData.link
                    DebugLog.d("DeepLink: $deepLink")

                    // The vehicle number is the last path segment of the link
                    val stringLink = deepLink.toString()
                    // Takes the text after the last slash, so "a/b/KA01" gives index 3 + 1 = 4 and
                    // the substring "KA01". With no slash, -1 + 1 = 0 keeps the whole string, and
                    // a trailing slash yields an empty string.
                    val linkSegmentPosition = stringLink.lastIndexOf("/") + 1
                    // This local shadows the vehicleNumber field, which is left untouched.
                    val vehicleNumber = stringLink.substring(linkSegmentPosition)
                    DebugLog.d("Vehicle Number = ${vehicleNumber}")

                    eventBusPoster.post(VehicleDetailEvent(vehicleNumber))
                }


            }
            .addOnFailureListener { e -> DebugLog.d(e.message.toString()) }


        // Rate Us Notification for 15 Days
        DebugLog.d("session.notificationDaysAdded = ${session.getNotificationDaysAdded()}")
        // The persisted flag stops a new alarm being scheduled on every launch. It survives
        // restarts until clearSession wipes preferences.
        if (!session.getNotificationDaysAdded()) createRateUsNotification()


        load(HomeFragment::class.java).replace(false)


    }



    private fun createRateUsNotification() {
        pushNotification = getString(R.string.notification_rate_text, getString(R.string.app_name))

        // The flag is saved before the alarm is registered, so a failure below would not be
        // retried on the next launch.
        session.setNotificationDaysAdded(true)

        val pushIntent = Intent(applicationContext, NotificationReceiver::class.java)
        pushIntent.addCategory(Intent.CATEGORY_DEFAULT)
        // NotificationReceiver reads the message text from the "PUSH_NOTIFICATION" extra.
        pushIntent.putExtra("PUSH_NOTIFICATION",pushNotification)
        // Request code 100 with FLAG_ONE_SHOT yields a pending broadcast that can be sent only
        // once.
        val pAlarmIntent = PendingIntent.getBroadcast(this, 100, pushIntent, PendingIntent.FLAG_ONE_SHOT)


        val systime = Calendar.getInstance()
        systime.timeZone = TimeZone.getDefault()

        // Calendar.add rolls the month and year as needed, so adding 15 days near a month's end
        // lands in the next month.
        systime.add(Calendar.DATE, 15)

        DebugLog.d("Current day +15 : " + getDate(systime))

        // The index-set syntax calls AlarmManager.set. Because RTC does not wake the device, the
        // broadcast fires at the next wake after the time passes.
        alarmManager[AlarmManager.RTC, systime.timeInMillis] = pAlarmIntent
    }



    private fun getDate(cal: Calendar): String {
        // Calendar.MONTH is zero-based, so 1 is added; January (0) prints as 1. The format is
        // day/month/year without zero padding.
        return "" + cal[Calendar.DATE] + "/" + (cal[Calendar.MONTH] + 1) + "/" + cal[Calendar.YEAR]
    }


}
