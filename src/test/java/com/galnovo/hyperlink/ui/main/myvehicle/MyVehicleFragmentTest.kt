/*
 * Tests the My vehicles page against a BackendServer started for each test. It also holds two
 * helpers that other test files share: registeredHome waits until Home's device has a token, and
 * openMyVehicles follows Home's tile into IsolatedActivity. Vehicles are first saved from a
 * details page, then listed, read from the Room database, opened and deleted. setUp points the app
 * at this test's server through a system property. tearDown stops the server and restarts the
 * shared ones, so a test may stop its server partway through.
 */
package com.galnovo.hyperlink.ui.main.myvehicle

import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.galnovo.hyperlink.AppTestRunner
import com.galnovo.hyperlink.AppTestSupport
import com.galnovo.hyperlink.AppTestSupport.fragment
import com.galnovo.hyperlink.AppTestSupport.shows
import com.galnovo.hyperlink.AppTestSupport.waitFor
import com.galnovo.hyperlink.MainActivity
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse
import com.galnovo.hyperlink.di.Injector
import com.galnovo.hyperlink.ui.base.IsolatedActivity
import com.galnovo.hyperlink.ui.main.vehicleInfo.VehicleInfoFragment
import com.galnovo.hyperlink.ui.main.vehicleInfo.openDetails

import io.reactivex.schedulers.Schedulers

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import standin.BackendServer

/** Home, once the backend has registered this device. */
internal fun registeredHome(): MainActivity {
    val main = AppTestSupport.launchHome()
    // Launching Home starts device registration. Waiting for a non-empty token means later backend
    // calls run with the token in place.
    waitFor("token") { !Injector.applicationComponent.provideSession().getUserToken().isNullOrEmpty() }
    return main
}

/** My vehicles, opened from Home's tile. */
internal fun openMyVehicles(main: MainActivity): IsolatedActivity {
    main.findViewById<View>(R.id.layoutMyVehicle).performClick()
    // followStart runs the activity the tile started, so the returned page is live. Its fragment
    // view is then awaited before use.
    val page = AppTestSupport.followStart(main, IsolatedActivity::class.java)
    waitFor("my vehicles") { page.fragment<MyVehicleFragment>()?.view != null }
    return page
}

@RunWith(AppTestRunner::class)
class MyVehicleFragmentTest {
    /** This test's own backend, so that one test can take it away. */
    private val backend = BackendServer.start(0)

    @Before
    fun setUp() {
        AppTestSupport.newDevice()
        // Points the app's backend URL at this test's own server, so stopping it affects only this
        // test.
        System.setProperty("hyperlink.backend.url", backend.url())
    }

    @After
    fun tearDown() {
        AppTestSupport.tearDown()
        // runCatching is needed because the offline test has already stopped the server.
        // startServers then restores the shared servers for whichever test runs next.
        runCatching { backend.stop() }
        AppTestSupport.startServers()
    }

    /** Looks [number] up on Home and saves it from its details page. */
    private fun saveFromHome(number: String): MainActivity {
        val main = registeredHome()
        val info = main.openDetails(number)
        info.findViewById<View>(R.id.layoutSave).performClick()
        // Waits for the success message before returning, so the saved vehicle exists before any
        // list is opened.
        waitFor("saved") { info.shows("Vehicle info saved successfully") }
        return main
    }

    /**
     * Reads the Dao on an io thread and blocks, reducing rows to registration numbers so the check
     * compares plain strings.
     */
    private fun storedNumbers() = Injector.applicationComponent.provideDatabaseInstance().vehicleDetailsDao()
        .getAllVehicleList().subscribeOn(Schedulers.io()).blockingGet().map { it.vehicleDetails?.registrationNo }

    /** J6: saved vehicles are listed and stored; without the backend the list comes from the database. */
    @Test
    fun listsSavedVehiclesAndReadsThemBackOffline() {
        val main = saveFromHome("KA01AB1234")
        val online = openMyVehicles(main)
        waitFor("list") { online.shows("KA01AB1234") && online.shows("Ravi Kumar") }
        // With no profile saved yet, the add-profile button is still shown.
        assertTrue(online.findViewById<View>(R.id.buttonAddProfile).isShown)
        // Polls until the database holds exactly the one saved number.
        waitFor("database") { storedNumbers() == listOf("KA01AB1234") }

        // With the server stopped, only the database can supply the row the second page shows.
        backend.stop()
        val offline = openMyVehicles(main)
        waitFor("list from the database") { offline.shows("KA01AB1234") }
    }

    /** J6: a tap opens the vehicle's details after the interstitial; delete asks, then removes it. */
    @Test
    fun rowOpensDetailsAndDeleteAsksFirst() {
        val page = openMyVehicles(saveFromHome("KA01AB1234"))
        waitFor("list") { page.shows("KA01AB1234") }
        // Takes the first row's view holder. The list wait above ensures the row is already bound.
        val row = page.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView

        row.findViewById<View>(R.id.containerMyVehicle).performClick()
        waitFor("details") { shadowOf(page).peekNextStartedActivity() != null }
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(VehicleInfoFragment::class.java, intent.getSerializableExtra("page"))
        // The fragment's interstitialAd is non-null by the time details start, so the ad path ran
        // before navigation.
        assertTrue(page.fragment<MyVehicleFragment>()!!.interstitialAd != null)
        // The details page receives the vehicle as a Serializable under "vehicle_details" inside
        // the "bundle" extra.
        val shown = intent.getBundleExtra("bundle")!!.getSerializable("vehicle_details") as VehicleDetailsResponse
        assertEquals("KA01AB1234", shown.vehicleDetails?.registrationNo)

        // Tapping the row background only opens a confirm dialog; the vehicle is removed once its
        // positive button is clicked.
        row.findViewById<View>(R.id.viewBackground).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(page.getString(R.string.dialog_remove_vehicle_info), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("deleted") { page.shows("Vehicle deleted successfully") }
        // With the only vehicle removed, the empty-list message appears.
        assertTrue(page.shows("No vehicles found"))
    }
}
