package com.galnovo.hyperlink.ui.main.home

import android.widget.EditText

import com.galnovo.hyperlink.AppTestRunner
import com.galnovo.hyperlink.AppTestSupport
import com.galnovo.hyperlink.AppTestSupport.fragment
import com.galnovo.hyperlink.AppTestSupport.shows
import com.galnovo.hyperlink.MainActivity
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.di.Injector
import com.galnovo.hyperlink.ui.base.IsolatedActivity
import com.galnovo.hyperlink.ui.main.vehicleInfo.VehicleInfoFragment

import org.junit.After
import org.junit.Assert.assertEquals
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
        main = AppTestSupport.launch(MainActivity::class.java)
        AppTestSupport.waitFor("home") { main.fragment<HomeFragment>()?.view != null }
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    private fun search(number: String) {
        main.findViewById<EditText>(R.id.edtSearch).setText(number)
        main.findViewById<android.view.View>(R.id.buttonSearch).performClick()
    }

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
}
