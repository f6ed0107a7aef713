package com.galnovo.hyperlink.ui.main.home

import android.content.Intent
import android.view.View
import android.widget.EditText

import com.galnovo.hyperlink.AppTestRunner
import com.galnovo.hyperlink.AppTestSupport
import com.galnovo.hyperlink.AppTestSupport.shows
import com.galnovo.hyperlink.MainActivity
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.di.Injector
import com.galnovo.hyperlink.ui.base.IsolatedActivity
import com.galnovo.hyperlink.ui.main.addprofile.AddProfileFragment
import com.galnovo.hyperlink.ui.main.vehicleInfo.VehicleInfoFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HomeFragmentTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        AppTestSupport.newDevice()
        main = AppTestSupport.launchHome()
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    private fun search(number: String) = main.search(number)

    /** J2: a first start registers the device and keeps the token the backend issued. */
    @Test
    fun firstStartRegistersDevice() {
        val session = Injector.applicationComponent.provideSession()
        AppTestSupport.waitFor("token") { !session.getUserToken().isNullOrEmpty() }
    }

    /** J3: a typed number is looked up and opens its details. */
    @Test
    fun lookupOpensVehicleInfo() {
        search("KA01 AB 1234")
        AppTestSupport.waitFor("vehicle info") { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(IsolatedActivity::class.java.name, intent.component?.className)
        assertEquals(VehicleInfoFragment::class.java, intent.getSerializableExtra("page"))
    }

    /** J3: an unknown number shows the server's message. */
    @Test
    fun unknownNumberShowsServerMessage() {
        search("ZZ99ZZ9999")
        AppTestSupport.waitFor("message") { main.shows("No record found for this vehicle number") }
    }

    /** J3: an empty number, one with other characters, and one over 10 characters without spaces are refused. */
    @Test
    fun invalidNumbersShowValidationMessages() {
        mapOf(
            " " to R.string.validation_vehicle_number_empty,
            "KA-01" to R.string.validation_valid_vehicle_number,
            "KA 01 AB 12345" to R.string.validation_vehicle_number_max_allowed
        ).forEach { (number, message) ->
            search(number)
            assertTrue(number, main.shows(main.getString(message)))
        }
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /**
     * J3: without a profile every 2nd counted lookup opens AddProfile; every 3rd goes through an ad first,
     * interstitial and rewarded in turn, and still opens its page.
     */
    @Test
    fun lookupsAskForProfileAndShowAds() {
        val session = Injector.applicationComponent.provideSession()
        val adTurns = mutableListOf<String?>()
        for (i in 1..6) {
            val page = main.lookUp("KA01AB1234").getSerializableExtra("page")
            assertEquals("lookup $i", if (i % 2 == 0) AddProfileFragment::class.java else VehicleInfoFragment::class.java, page)
            if (i % 3 == 0) adTurns += session.getLoadAd()
        }
        assertEquals(listOf("RewardAd", "InterstitialAd"), adTurns)
    }

    /** J3: on the rewarded turn, a rewarded ad that cannot load (no network) does not hold the page back. */
    @Test
    fun rewardedTurnWithoutAdStillOpensPage() {
        val session = Injector.applicationComponent.provideSession()
        session.setHomeSearchForAds(2)
        session.setLoadAd("RewardAd")
        AppTestSupport.setOnline(false)
        assertEquals(VehicleInfoFragment::class.java, main.lookUp("KA01AB1234").getSerializableExtra("page"))
    }
}

fun MainActivity.search(number: String) {
    findViewById<EditText>(R.id.edtSearch).setText(number)
    findViewById<View>(R.id.buttonSearch).performClick()
}

/** Searches [number] on Home and returns the intent of the page Home starts. */
fun MainActivity.lookUp(number: String): Intent {
    search(number)
    AppTestSupport.waitFor("lookup of $number") { shadowOf(this).peekNextStartedActivity() != null }
    return shadowOf(this).nextStartedActivity
}
