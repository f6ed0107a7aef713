/*
 * Robolectric tests of MainActivity's reminder notifications and dynamic links, each run on a new
 * device id with the local servers that AppTestSupport starts. The reminder test finds scheduled
 * alarms by receiver class, fires their PendingIntents and inspects the notifications they post.
 * The link test captures the details intent Home starts, opens it in IsolatedActivity and passes
 * the shared link to a second Main.
 */
package com.galnovo.hyperlink

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View

import com.galnovo.hyperlink.AppTestSupport.fragment
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse
import com.galnovo.hyperlink.di.Injector
import com.galnovo.hyperlink.notification.NotificationReceiver
import com.galnovo.hyperlink.notification.VehicleNotificationReceiver
import com.galnovo.hyperlink.ui.base.IsolatedActivity
import com.galnovo.hyperlink.ui.main.vehicleInfo.VehicleInfoFragment
import com.galnovo.hyperlink.ui.main.vehicleInfo.openDetails
import com.galnovo.hyperlink.ui.main.vehicleInfo.shareText

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm

@RunWith(AppTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read again on each use, so it sees what the running app last stored.
     */
    private val session get() = Injector.applicationComponent.provideSession()

    @Before
    fun setUp() = AppTestSupport.newDevice()

    @After
    fun tearDown() = AppTestSupport.tearDown()

    private fun launchMain(intent: Intent? = null) = AppTestSupport.launchHome(intent)

    /**
     * Keeps only the alarms whose PendingIntent targets receiver; a cancelled alarm drops out of
     * this list, which the second-launch check relies on.
     */
    private fun alarmsFor(receiver: Class<*>): List<ScheduledAlarm> =
        shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.component?.className == receiver.name }

    /** Fires [alarm] and returns the notification it posted. */
    private fun fire(alarm: ScheduledAlarm): Notification {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Taking a snapshot first lets the new notification be found as the set difference;
        // single() fails if the alarm posted none or several.
        val before = notifications.allNotifications.toSet()
        alarm.operation!!.send()
        AppTestSupport.waitFor("notification") { notifications.allNotifications.size > before.size }
        return (notifications.allNotifications - before).single()
    }

    /**
     * J12: Main schedules the rate-us reminder only once; it and a saved vehicle's insurance reminder post
     * a notification with the app name and their message that opens Main; the rate-us one clears its flag.
     */
    @Test
    fun remindersPostNotificationsThatOpenMain() {
        val main = launchMain()
        val rateUs = alarmsFor(NotificationReceiver::class.java).single()
        // After the cancel, a second launch that scheduled again would show one alarm; zero proves
        // Main schedules the reminder only once.
        app.getSystemService(AlarmManager::class.java).cancel(rateUs.operation)
        launchMain()
        assertEquals(0, alarmsFor(NotificationReceiver::class.java).size)

        // Saving a vehicle on its details page schedules the insurance reminder.
        main.openDetails("MH12CD5678").findViewById<View>(R.id.layoutSave).performClick()
        val insurance = alarmsFor(VehicleNotificationReceiver::class.java).single()
        val messages = listOf(
            app.getString(R.string.notification_rate_text, "Hyperlink"),
            app.getString(R.string.notification_vehicle_insurance_due_text, "MH12CD5678", "Sneha Patil")
        )
        // The alarms fire in list order, so index i matches messages[i].
        listOf(rateUs, insurance).map(::fire).forEachIndexed { i, notification ->
            assertEquals("Hyperlink", notification.extras.getString(Notification.EXTRA_TITLE))
            assertEquals(messages[i], notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
            assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
        }
        assertFalse(session.getNotificationDaysAdded())
    }

    /** Waits for the details page Home opens and returns the intent that starts it. */
    private fun MainActivity.openedVehicle(): Intent {
        // Peeking leaves the intent queued for nextStartedActivity, and the page extra must name
        // VehicleInfoFragment.
        AppTestSupport.waitFor("details") { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity.also { assertEquals(VehicleInfoFragment::class.java, it.getSerializableExtra("page")) }
    }

    /**
     * Unpacks the VehicleDetailsResponse stored under bundle and vehicle_details; !! fails the
     * test when the bundle is absent.
     */
    private fun Intent.vehicleNumber() =
        (getBundleExtra("bundle")!!.getSerializable("vehicle_details") as VehicleDetailsResponse).vehicleDetails?.registrationNo

    /** J13: a dynamic link's last segment is looked up on Home and its details open; so does a link made by Share. */
    @Test
    fun dynamicLinkOpensVehicleDetails() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vehicleshare.example/DL3CAF0001"))
        // Built outside launch(), so tearDown does not know this controller and it is destroyed by
        // hand further down.
        val first = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val details = first.get().openedVehicle()
        assertEquals("DL3CAF0001", details.vehicleNumber())

        val info = AppTestSupport.launch(IsolatedActivity::class.java, details)
        AppTestSupport.waitFor("details page") { info.fragment<VehicleInfoFragment>()?.view != null }
        // Takes the first https URL in the share text, which must be on the short-link host.
        val shared = Regex("https://\\S+").find(info.shareText())!!.value
        assertTrue(shared, shared.startsWith("https://links.vehicleapp.example/"))
        first.pause().stop().destroy()
        session.setProfileAdded(true)
        val second = AppTestSupport.launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(shared)))
        assertEquals("DL3CAF0001", second.openedVehicle().vehicleNumber())
    }
}
