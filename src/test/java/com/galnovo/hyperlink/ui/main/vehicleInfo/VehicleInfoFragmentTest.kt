package com.galnovo.hyperlink.ui.main.vehicleInfo

import android.app.AlarmManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galnovo.hyperlink.AppTestRunner
import com.galnovo.hyperlink.AppTestSupport
import com.galnovo.hyperlink.AppTestSupport.fragment
import com.galnovo.hyperlink.AppTestSupport.shows
import com.galnovo.hyperlink.MainActivity
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse
import com.galnovo.hyperlink.di.Injector
import com.galnovo.hyperlink.notification.VehicleNotificationReceiver
import com.galnovo.hyperlink.ui.base.IsolatedActivity
import com.galnovo.hyperlink.ui.main.home.lookUp
import com.galnovo.hyperlink.ui.main.vehicleInfo.checkchallan.CheckChallanFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VehicleInfoFragmentTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        AppTestSupport.newDevice()
        main = AppTestSupport.launchHome()
        // A user with a profile: every lookup opens the details.
        Injector.applicationComponent.provideSession().setProfileAdded(true)
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /** J4: every label of the response's order is listed with its value, under the image of its type. */
    @Test
    fun showsDetailsAndTypeImage() {
        val info = main.openDetails("TN09BX4321")
        val vehicle = info.fragment<VehicleInfoFragment>()!!.requireArguments()
            .getSerializable("vehicle_details") as VehicleDetailsResponse
        val list = info.findViewById<RecyclerView>(R.id.rvVehicleInfo)
        assertEquals(vehicle.order.size, list.adapter!!.itemCount)
        vehicle.order.forEachIndexed { i, label ->
            list.scrollToPosition(i)
            AppTestSupport.idle(50)
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            assertEquals(label, row.findViewById<TextView>(R.id.textViewLabel).text.toString())
            assertEquals(vehicle.newVehicleDetailMap[label], row.findViewById<TextView>(R.id.textViewVehicleInfo).text.toString())
        }
        val image = info.findViewById<ImageView>(R.id.imageViewVehicle)
        AppTestSupport.waitFor("type image") { image.drawable != null }
        val shown = (image.drawable as BitmapDrawable).bitmap
        val truck = BitmapFactory.decodeResource(info.resources, R.drawable.ic_vehicle_truck)
        assertEquals(truck.getPixel(truck.width / 2, truck.height / 2), shown.getPixel(shown.width / 2, shown.height / 2))
    }

    /**
     * J4: Save stores the vehicle and schedules insurance reminders: 2, 5, 15 days and a month before a
     * future date, one a minute ahead for an expired insurance, none when it is not available.
     */
    @Test
    fun saveSchedulesInsuranceReminders() {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val future = listOf("2030-05-20", "2030-06-05", "2030-06-15", "2030-06-18").map { day.parse(it)!!.time }
        assertEquals(future, saveAndGetReminders("KA01AB1234"))
        val expired = saveAndGetReminders("MH12CD5678")
        assertEquals(1, expired.size)
        assertTrue(expired[0] - savedAt in 60_000L..61_000L)
        assertEquals(emptyList<Long>(), saveAndGetReminders("DL3CAF0001"))
    }

    private var savedAt = 0L

    /** Saves [number] from its details page; returns the times of its insurance reminders. */
    private fun saveAndGetReminders(number: String): List<Long> {
        val info = main.openDetails(number)
        savedAt = System.currentTimeMillis()
        info.findViewById<View>(R.id.layoutSave).performClick()
        AppTestSupport.waitFor("saved") { info.shows(info.getString(R.string.label_vehicle_info_saved_successfully)) }
        return shadowOf(info.getSystemService(AlarmManager::class.java)).scheduledAlarms.filter {
            val intent = shadowOf(it.operation).savedIntent
            intent.component?.className == VehicleNotificationReceiver::class.java.name &&
                intent.getStringExtra("PUSH_NOTIFICATION")!!.contains(number)
        }.map { it.triggerAtMs }.sorted()
    }

    /** J4: Share offers the vehicle number and its dynamic link in the share chooser. */
    @Test
    fun shareOffersDynamicLink() {
        val text = main.openDetails("GJ05MN2468").shareText()
        assertTrue(text, text.contains("GJ05MN2468"))
        assertTrue(text, Regex("https://links\\.vehicleapp\\.example/\\w+").containsMatchIn(text))
    }

    /** J4: Check challan opens the challans of the number; every 3rd tap goes through an interstitial first. */
    @Test
    fun checkChallanOpensChallansEveryThirdBehindAnAd() {
        val info = main.openDetails("MH12CD5678")
        val details = info.fragment<VehicleInfoFragment>()!!
        for (tap in 1..3) {
            info.findViewById<View>(R.id.btnCheckChallan).performClick()
            AppTestSupport.waitFor("challans, tap $tap") { info.fragment<CheckChallanFragment>()?.view != null }
            val challans = info.fragment<CheckChallanFragment>()!!
            assertEquals("MH12CD5678", challans.requireArguments().getString("BUNDLE_VEHICLE_NUMBER"))
            assertEquals("ad on tap $tap", tap == 3, details.interstitialAd != null)
            info.onBackPressed()
            AppTestSupport.waitFor("details again") { details.view != null && info.fragment<CheckChallanFragment>() == null }
        }
    }
}

/** Looks [number] up on Home and opens the details page Home starts. */
fun MainActivity.openDetails(number: String): IsolatedActivity {
    val info = AppTestSupport.launch(IsolatedActivity::class.java, lookUp(number))
    AppTestSupport.waitFor("details of $number") { info.fragment<VehicleInfoFragment>()?.view != null }
    return info
}

/** Taps Share and returns the text the share chooser offers. */
fun IsolatedActivity.shareText(): String {
    findViewById<View>(R.id.layoutShare).performClick()
    AppTestSupport.waitFor("share chooser") { shadowOf(this).peekNextStartedActivity() != null }
    val chooser = shadowOf(this).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
}
