/*
 * Drives AddProfileFragment from three starts: the My vehicles button, a search bundle holding a
 * vehicle, and a bundle built from false for the photo tests. Each test resets the device, fills
 * the four fields through submit and checks both the screen and the session read from the
 * application component. The checks cover the validation messages, where the page goes after a
 * save, and the photo path through the permission activity, ImagePickerHelper and the upload.
 */
package com.galnovo.hyperlink.ui.main.addprofile

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.galnovo.hyperlink.AppTestRunner
import com.galnovo.hyperlink.AppTestSupport
import com.galnovo.hyperlink.AppTestSupport.fragment
import com.galnovo.hyperlink.AppTestSupport.shows
import com.galnovo.hyperlink.AppTestSupport.waitFor
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse
import com.galnovo.hyperlink.di.Injector
import com.galnovo.hyperlink.ui.base.IsolatedActivity
import com.galnovo.hyperlink.ui.main.myvehicle.openMyVehicles
import com.galnovo.hyperlink.ui.main.myvehicle.registeredHome
import com.galnovo.hyperlink.ui.main.vehicleInfo.VehicleInfoFragment
import com.galnovo.hyperlink.util.imagepicker.ImagePickerHelper
import com.google.gson.Gson
import com.gun0912.tedpermission.TedPermissionActivity

import java.io.ByteArrayInputStream
import java.net.URL

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class AddProfileFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * These values pass every field rule, in the same order as the field ids in submit. The search
     * test copies the array and breaks one field at a time.
     */
    private val valid = arrayOf("Asha Rao", "asha@example.com", "9876543210", "MH12 20110012345")
    /**
     * A vehicle with id 5 and a single detail is handed to createBundle, so saving from that page
     * continues to VehicleInfoFragment for this registration number.
     */
    private val vehicle = Gson().fromJson(
        """{"id":5,"vehicle_type":"LMV","order":["Registration No"],
           "vehicle_details":{"Registration No":"GJ05MN2468"},"new_vehicle_details":{"Registration No":"GJ05MN2468"}}""",
        VehicleDetailsResponse::class.java
    )

    @Before
    fun setUp() = AppTestSupport.newDevice()

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /**
     * The session is fetched from the application component on every call, so the checks read what
     * the app itself wrote.
     */
    private fun session() = Injector.applicationComponent.provideSession()

    /** The profile page in IsolatedActivity, started as ActivityStarter starts pages. */
    private fun openPage(bundle: Bundle): IsolatedActivity {
        val intent = Intent(app, IsolatedActivity::class.java)
            .putExtra("page", AddProfileFragment::class.java).putExtra("bundle", bundle)
        val page = AppTestSupport.launch(IsolatedActivity::class.java, intent)
        // The fields are looked up right after this returns, so it waits until the fragment's view
        // exists and not merely the activity.
        waitFor("form") { page.fragment<AddProfileFragment>()?.view != null }
        return page
    }

    private fun submit(page: Activity, values: Array<String>) {
        // zip pairs ids and values by position, so any values array must follow name, email,
        // phone, licence order.
        listOf(R.id.edtName, R.id.edtEmail, R.id.edtPhoneNo, R.id.edtLicenceNumber).zip(values)
            .forEach { (id, value) -> page.findViewById<EditText>(id).setText(value) }
        page.findViewById<View>(R.id.buttonSubmit).performClick()
    }

    /** J7 PROFILE flow: from My vehicles, a valid form saves the profile and My vehicles' header shows it. */
    @Test
    fun profileFlowSavesAndGoesBackToMyVehicles() {
        val page = openMyVehicles(registeredHome())
        page.findViewById<View>(R.id.buttonAddProfile).performClick()
        waitFor("form") { page.fragment<AddProfileFragment>()?.view != null }
        submit(page, valid)
        // A save removes the form, so the following checks run against the My vehicles page
        // underneath.
        waitFor("back") { page.fragment<AddProfileFragment>() == null }
        assertTrue(page.shows("Profile saved successfully"))
        // The phone is displayed with a "+91 " prefix added in front of the typed digits.
        listOf("Asha Rao", "asha@example.com", "+91 9876543210", "MH12 20110012345").forEach { assertTrue(it, page.shows(it)) }
        // Once a profile exists, the add-profile button is no longer shown on My vehicles.
        assertFalse(page.findViewById<View>(R.id.buttonAddProfile).isShown)
        assertTrue(session().isProfileAdded())
        assertEquals("Asha Rao", session().getUser()?.name)
    }

    /** J7 SEARCH flow: each field's rules show their messages; a valid form saves, then the vehicle shows. */
    @Test
    fun searchFlowChecksEachFieldThenShowsTheVehicle() {
        registeredHome()
        val page = openPage(AddProfileFragment.createBundle(vehicle))
        // Each triple breaks one field of an otherwise valid form, indexing into valid, and
        // expects that rule's message. For example, (2, "1234567") sends a 7-digit phone and (2,
        // "123456789012") a 12-digit one, and both give the min/max phone message.
        listOf(
            Triple(0, "", R.string.validation_name_empty),
            Triple(0, "A", R.string.validation_name_min),
            Triple(0, "Asha 2", R.string.validation_name_valid),
            Triple(1, "", R.string.validation_email_empty),
            Triple(1, "asha@", R.string.validation_email_valid),
            Triple(2, "", R.string.validation_phone_empty),
            Triple(2, "1234567", R.string.validation_phone_min_max),
            Triple(3, "", R.string.validation_licence_empty),
            Triple(2, "123456789012", R.string.validation_phone_min_max),
            Triple(3, "MH12 2011001234", R.string.validation_valid_license)
        ).forEach { (field, value, message) ->
            submit(page, valid.copyOf().also { it[field] = value })
            assertTrue(value, page.shows(page.getString(message)))
        }
        // None of the broken forms may have saved a profile.
        assertFalse(session().isProfileAdded())

        submit(page, valid)
        waitFor("vehicle info") { page.fragment<VehicleInfoFragment>() != null && page.shows("GJ05MN2468") }
        // With a vehicle bundle, the form replaces itself with VehicleInfoFragment rather than
        // staying on the stack.
        assertNull(page.fragment<AddProfileFragment>())
        assertTrue(session().isProfileAdded())
        assertEquals("asha@example.com", session().getUser()?.email)

        val closed = openPage(AddProfileFragment.createBundle(vehicle))
        // Closing a second form through ivClose also continues to VehicleInfoFragment for the
        // bundled vehicle.
        closed.findViewById<View>(R.id.ivClose).performClick()
        waitFor("vehicle info") { closed.fragment<VehicleInfoFragment>()?.view != null }
    }

    /** The profile page, its photo tapped and the permissions granted. */
    private fun tapPhoto(): IsolatedActivity {
        // Granting both permissions first, then launching the activity the photo tap started, runs
        // the permission step to completion before the helper returns.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = openPage(AddProfileFragment.createBundle(false))
        page.findViewById<View>(R.id.imageViewProfile).performClick()
        AppTestSupport.launch(TedPermissionActivity::class.java, shadowOf(app).nextStartedActivity)
        return page
    }

    /** Picks an image for [page]'s photo and returns its bytes. */
    private fun pickPhoto(page: IsolatedActivity): ByteArray {
        // Idles with 2100 before the picker fragment is looked up by its tag. The cast fails if
        // the picker is not showing by then.
        AppTestSupport.idle(2100)
        val picker = page.supportFragmentManager.findFragmentByTag("ImagePickerHelper") as ImagePickerHelper
        (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button must have started a GET_CONTENT request for a result, whose intent
        // is reused below to answer it.
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // These are arbitrary bytes; the same array is later compared with what the saved photo
        // URL serves.
        val image = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)
        val uri = Uri.parse("content://gallery/images/1")
        // Registering the stream under this uri lets the app read the picked image through its
        // content resolver.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(image))
        // Answers the pick with RESULT_OK and the uri, as a gallery app would.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        return image
    }

    /** J7 photo: the picked image is uploaded as "photo" and the URL the backend gives back is kept. */
    @Test
    fun pickedPhotoIsUploadedAndKept() {
        registeredHome()
        val image = pickPhoto(tapPhoto())
        // Waits until the session holds a photo URL, then downloads it. Byte equality shows the
        // uploaded image is the one picked and that the backend's URL was kept.
        waitFor("photo") { session().getPhoto() != null }
        assertArrayEquals(image, URL(session().getPhoto()).readBytes())
    }

    /** J7 photo: an upload the backend refuses (a device it has not registered) ends with a message. */
    @Test
    fun refusedUploadEndsWithMessage() {
        // No registeredHome here, so the device has no token when the upload is made.
        val page = tapPhoto()
        pickPhoto(page)
        waitFor("message") { page.shows("Photo could not be uploaded") }
        // After the refusal, the "loader" fragment must also be gone and no photo stored.
        assertNull(page.supportFragmentManager.findFragmentByTag("loader"))
        assertNull(session().getPhoto())
    }

    /** J7 photo: leaving the page right after the permissions are granted opens no picker. */
    @Test
    fun leavingBeforeThePickerOpensIsQuiet() {
        // The page closes before idling past the picker step, so the test passes only if that
        // delayed step does nothing on a closed page.
        AppTestSupport.close(tapPhoto())
        AppTestSupport.idle(2100)
    }
}
