package com.galnovo.hyperlink.ui.main.scan

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.SurfaceView
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.galnovo.hyperlink.AppTestRunner
import com.galnovo.hyperlink.AppTestSupport
import com.galnovo.hyperlink.AppTestSupport.shows
import com.galnovo.hyperlink.MainActivity
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.ui.base.IsolatedActivity
import com.galnovo.hyperlink.ui.main.vehicleInfo.VehicleInfoFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class ScannerFragmentTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        AppTestSupport.newDevice()
        main = AppTestSupport.launchHome()
    }

    @After
    fun tearDown() {
        System.clearProperty("hyperlink.camera.text")
        AppTestSupport.tearDown()
    }

    /** Home's scan tile opens the scanner, which asks for the camera; the user answers [granted]. */
    private fun openScanner(granted: Boolean): IsolatedActivity {
        val scanner = openScanner()
        val request = shadowOf(scanner).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        if (granted) shadowOf(scanner.application).grantPermissions(Manifest.permission.CAMERA)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        scanner.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        AppTestSupport.idle()
        return scanner
    }

    private fun openScanner(): IsolatedActivity {
        main.findViewById<View>(R.id.layoutScanVehicle).performClick()
        return AppTestSupport.followStart(main, IsolatedActivity::class.java)
    }

    private fun tapScan(scanner: IsolatedActivity) {
        scanner.findViewById<View>(R.id.buttonScanPlate).performClick()
        AppTestSupport.idle()
    }

    /** Waits until [scanner] opens a page (its camera permission request started none). */
    private fun waitForPage(scanner: IsolatedActivity) = AppTestSupport.waitFor("page") {
        shadowOf(scanner).peekNextStartedActivity()?.component != null
    }

    /** J8: with the camera granted, a tap reads the plate in front of it and looks it up. */
    @Test
    fun scannedPlateOpensVehicleInfo() {
        System.setProperty("hyperlink.camera.text", "KA 01 AB-1234\nIND")
        val scanner = openScanner(granted = true)
        tapScan(scanner)
        waitForPage(scanner)
        val next = shadowOf(scanner).nextStartedActivity
        assertEquals(IsolatedActivity::class.java.name, next.component?.className)
        assertEquals(VehicleInfoFragment::class.java, next.getSerializableExtra("page"))
    }

    /** J8: a plate the backend does not know shows its message and frees the screen. */
    @Test
    fun unknownPlateShowsMessage() {
        System.setProperty("hyperlink.camera.text", "ZZ 99 ZZ 9999")
        val scanner = openScanner(granted = true)
        tapScan(scanner)
        AppTestSupport.waitFor("message") { scanner.shows("No record found for this vehicle number") }
        AppTestSupport.waitFor("loader gone") { scanner.supportFragmentManager.findFragmentByTag("loader") == null }
    }

    /** J8: with the camera granted earlier, text that is no plate goes back to Home's field. */
    @Test
    fun invalidPlateReturnsToHome() {
        System.setProperty("hyperlink.camera.text", "HELLO WORLD")
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        val scanner = openScanner()
        val preview = scanner.findViewById<SurfaceView>(R.id.surface_camera_preview)
        shadowOf(preview).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(preview.holder) }
        tapScan(scanner)
        AppTestSupport.waitFor("back to home") { scanner.isFinishing }
        assertTrue(main.shows("Vehicle number is not valid. Please re-scan"))
        assertEquals("HELLOWORLD", main.findViewById<EditText>(R.id.edtSearch).text.toString())
    }

    /** J8: a lookup whose ad cannot load (the network goes as the plate is read) still opens its result. */
    @Test
    fun resultOpensWhenAdFailsToLoad() {
        System.setProperty("hyperlink.camera.text", "KA 01 AB-1234")
        val scanner = openScanner(granted = true)
        scanner.findViewById<View>(R.id.buttonScanPlate).performClick()
        AppTestSupport.setOnline(false)
        waitForPage(scanner)
        assertEquals(VehicleInfoFragment::class.java, shadowOf(scanner).nextStartedActivity.getSerializableExtra("page"))
    }

    /** J8: a denial tells Home; "don't ask again" offers the app's settings page instead. */
    @Test
    fun deniedPermission() {
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val denied = openScanner(granted = false)
        assertTrue(denied.isFinishing)
        assertTrue(main.shows("Permission needs to be granted"))

        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        val neverAsk = openScanner(granted = false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle()
        val settings = generateSequence { shadowOf(neverAsk).nextStartedActivity }
            .first { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertEquals("package:" + main.packageName, settings.dataString)
        assertTrue(neverAsk.isFinishing)
    }
}
