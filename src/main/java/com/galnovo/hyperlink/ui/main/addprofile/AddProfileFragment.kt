/*
 * Shows a profile form for the signed-in user, fills it from the session, validates it and sends
 * it as a profile update, and uploads a picked profile photo separately. One of the two
 * createBundle builders sets the mode. The vehicle-details one marks the page as reached from a
 * search and carries the vehicle. The boolean one marks it as reached from the profile and picks
 * the edit or view title. bindData reads those arguments before the toolbar, listeners and form
 * are set up. Results return through two view-model LiveData streams observed from onCreate, which
 * hide the loader each request showed and write to the session.
 */
package com.galnovo.hyperlink.ui.main.addprofile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.gun0912.tedpermission.TedPermissionResult
import com.gun0912.tedpermission.rx2.TedPermission
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.data.StatusCode
import com.galnovo.hyperlink.data.model.base.ResponseBody
import com.galnovo.hyperlink.data.model.request.UpdateProfileRequest
import com.galnovo.hyperlink.data.model.response.UploadPhotoResponse
import com.galnovo.hyperlink.data.model.response.User
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse
import com.galnovo.hyperlink.di.fragment.FragmentComponent
import com.galnovo.hyperlink.eventbus.EventBusPoster
import com.galnovo.hyperlink.eventbus.event.AddProfileSuccessEvent
import com.galnovo.hyperlink.exception.ApplicationException
import com.galnovo.hyperlink.ui.base.BaseFragment
import com.galnovo.hyperlink.ui.main.vehicleInfo.VehicleInfoFragment
import com.galnovo.hyperlink.util.DialogUtils
import com.galnovo.hyperlink.util.imageloader.ImageLoader
import com.galnovo.hyperlink.util.imagepicker.FileUtils
import com.galnovo.hyperlink.util.imagepicker.ImagePickerHelper
import com.galnovo.hyperlink.util.logging.DebugLog
import com.galnovo.hyperlink.util.setStatusBarColor
import com.galnovo.hyperlink.util.validator.Validator
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_add_profile.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddProfileFragment : BaseFragment() {

    private lateinit var viewModel: AddProfileViewModel

    @Inject
    lateinit var eventBusPoster: EventBusPoster
    /**
     * Stays false on the search path, because that bundle has no is_edit key and getBoolean then
     * returns false; only the profile path reads it, in setUpToolBar.
     */
    private var isEdit: Boolean? = null
    private lateinit var navigatedFrom: NavigatedFrom
    /**
     * Set only when navigatedFrom is SEARCH; loadResultFragment force-unwraps it, so it must only
     * run on that path.
     */
    private var vehicleDetails: VehicleDetailsResponse? = null
    /**
     * Holds the last path handed back by the image picker; the upload is built from it right after
     * it is stored.
     */
    private var selectedImagePath: String? = null

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var validator: Validator
    private val PERMISSION_REQUEST_CAMERA = 100

    companion object {
        private const val BUNDLE_IS_EDIT = "is_edit"
        private const val BUNDLE_VEHICLE_DETAILS = "vehicle_details"
        private const val BUNDLE_NAVIGATED_FROM = "NAVIGATED_FROM"
        /**
         * Profile-path bundle: the flag only chooses between the edit and view toolbar titles, and
         * no vehicle is stored.
         */
        fun createBundle(isEdit: Boolean): Bundle {
            return Bundle().apply {
                putBoolean(BUNDLE_IS_EDIT, isEdit)
                putSerializable(BUNDLE_NAVIGATED_FROM, NavigatedFrom.PROFILE)
            }
        }

        /**
         * Search-path bundle: carries the vehicle so a successful save or the close icon can go on
         * to VehicleInfoFragment.
         */
        fun createBundle(vehicleDetailsResponse: VehicleDetailsResponse): Bundle {
            return Bundle().apply {
                putSerializable(BUNDLE_VEHICLE_DETAILS, vehicleDetailsResponse)
                putSerializable(BUNDLE_NAVIGATED_FROM, NavigatedFrom.SEARCH)
            }
        }
    }

    override fun createLayout() = R.layout.fragment_add_profile

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached here, with the fragment itself as owner, so they are registered
        // once per fragment instance rather than once per view.
        viewModel = ViewModelProvider(this, viewModelFactory)[AddProfileViewModel::class.java]
        observeLiveData()
    }

    override fun bindData() {
        requireActivity().setStatusBarColor(R.color.colorWhite, true)
        isEdit = arguments?.getBoolean(BUNDLE_IS_EDIT) ?: false
        // Both createBundle builders put this key; a fragment opened without one of them fails on
        // this non-null cast.
        navigatedFrom = arguments?.getSerializable(BUNDLE_NAVIGATED_FROM) as NavigatedFrom
        DebugLog.d("navigatedFrom = $navigatedFrom")
        if (navigatedFrom == NavigatedFrom.SEARCH) {
            vehicleDetails = arguments?.getSerializable(BUNDLE_VEHICLE_DETAILS) as VehicleDetailsResponse
            DebugLog.d("Vehicle Details = $vehicleDetails")
        }
        DebugLog.d("isEdit = $isEdit")
        // Must run after navigatedFrom and isEdit are set, since the toolbar reads both.
        setUpToolBar()
        setUpViewListener()
        bindUserData()
    }

    private fun observeLiveData() {
        viewModel.updateProfileLiveData.observe(this, ::updateProfileSuccessResponse)
        viewModel.userPhotoLiveData.observe(this, { response: UploadPhotoResponse? ->
            hideLoader()
            // A failed upload arrives as null, a refused one without a photo.
            response?.photo?.let { session.setPhoto(it) }
                ?: navigator.showErrorMessage("Photo could not be uploaded")
            DebugLog.w("Upload Photo Response: $response")
        })
    }

    /**
     * Handles the result of viewModel.updateProfile, which validateAndContinue starts after
     * showing the loader. On success the session gets the returned user and the profile-added
     * flag. The search path then moves on to the vehicle screen. The profile path posts an event
     * for listeners and goes back.
     */
    private fun updateProfileSuccessResponse(response: ResponseBody<User>) {
        hideLoader()
        if (response.responseCode == StatusCode.SUCCESS) {
            // A success code is taken to always carry a user; a null here throws.
            val data = response.data!!
            session.setUser(data)
            session.setProfileAdded(true)
            if (navigatedFrom == NavigatedFrom.SEARCH) {
                loadResultFragment()
            } else {
                eventBusPoster.post(AddProfileSuccessEvent())
                navigator.goBack()
            }
        } else {
            navigator.showErrorMessage(response.message)

        }
    }

    private fun bindUserData() {
        // With no user in the session the form stays empty and the image keeps its layout default.
        if (session.getUser() != null) {
            session.getUser()?.let { user ->
                edtEmail.setText(user.email)
                edtName.setText(user.name)
                edtLicenceNumber.setText(user.license_number)

                // The stored number is shown without the country prefix, so "+91-12345678" appears
                // as "12345678"; the update request later sends whatever text the field holds.
                edtPhoneNo.setText(user.phone?.replace("+91-", ""))
                if (session.getUser()?.photo != null) {
                    val photo = session.getUser()?.photo!!
                    val transformation = ImageLoader.Transformation.CENTER_CROP_WITH_RADIUS_8
                    imageLoader.loadImage(
                        photo,
                        imageViewProfile,
                        transformation,
                        true
                    )
                }
            }
        }
    }

    private fun setUpViewListener() {
        buttonSubmit.setOnClickListener {
            validateAndContinue()
        }
        imageViewProfile.setOnClickListener {

            // From Android M on, both permissions are requested at runtime through the library;
            // older versions grant them at install, so the picker opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                TedPermission.create()
                    .setPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on camera and storage permissions at [Setting] > [Permission]")
                    .setGotoSettingButton(true)
                    .request()
                    .subscribe({ tedPermissionResult: TedPermissionResult ->
                        if (tedPermissionResult.isGranted) {
                            // The picker opens 2000 ms after both permissions are granted, if this
                            // page is still there. On denial, or if the request errors, nothing
                            // happens here; the library shows the denied message with a settings
                            // button.
                            Handler().postDelayed({ if (isAdded) openImagePickerForProfileImage() }, 2000)
                        }
                    },
                        {
                        })
            } else openImagePickerForProfileImage()

        }

        // The close icon is visible only on the search path (see setUpToolBar), so vehicleDetails
        // is set whenever this runs.
        ivClose.setOnClickListener {
            loadResultFragment()
        }


    }

    /**
     * Replaces this screen with the vehicle info screen for the stored vehicle; false is passed to
     * replace as given.
     */
    private fun loadResultFragment() {
        navigator.load(VehicleInfoFragment::class.java)
            .setBundle(VehicleInfoFragment.createBundle(vehicleDetails!!)).replace(false)
    }

    internal fun openImagePickerForProfileImage() {
        val mImagePickerFragment = ImagePickerHelper()
        // The callback previews the image at once and starts the upload in the same step, so no
        // separate save is needed for the photo.
        mImagePickerFragment.setImagePickerResult(object : ImagePickerHelper.ImagePickerResult {
            override fun onResult(imagePath: String) {
                this@AddProfileFragment.selectedImagePath = imagePath

                imageLoader.loadImage(
                    imagePath,
                    imageViewProfile,
                    ImageLoader.Transformation.CENTER_CROP_WITH_RADIUS_8
                )
                val selectedImage = File(this@AddProfileFragment.selectedImagePath!!)
                val fileName = FileUtils.getBucketFileName(selectedImage)
                // The whole file is sent as the body of one multipart part named "photo", with a
                // file name taken from FileUtils.
                val reqFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), selectedImage)
                val body = MultipartBody.Part.createFormData("photo", fileName, reqFile)
                // The loader shown here is hidden by the userPhotoLiveData observer, whether the
                // upload succeeds or not.
                showLoader()
                viewModel.uploadUserPhoto(body)

            }
        })
        mImagePickerFragment.show(requireActivity().supportFragmentManager, "ImagePickerHelper")
    }

    private fun setUpToolBar() {
        // Search path: close icon shown, back toolbar hidden but kept in layout, fixed add-profile
        // title. Profile path: back toolbar shown, close icon removed from layout, title chosen by
        // isEdit.
        if (navigatedFrom == NavigatedFrom.SEARCH) {
            ivClose.visibility = View.VISIBLE
            textViewTitleBack.text = getString(R.string.screen_title_add_profile)
            toolbarTitleBack.visibility = View.INVISIBLE
        } else {
            ivClose.visibility = View.GONE
            toolbarTitleBack.visibility = View.VISIBLE
            if (isEdit!!) {
                textViewTitleBack.text = getString(R.string.screen_title_edit_profile)
            } else {
                textViewTitleBack.text = getString(R.string.screen_title_my_profile)
            }
        }
        toolbarTitleBack.setNavigationOnClickListener {
            navigator.goBack()
        }
    }

    /**
     * Runs the four field checks in order: name, email, phone, then licence. Any
     * ApplicationException thrown while checking or building the request is shown as an error
     * message, and no loader or request follows.
     */
    private fun validateAndContinue() {
        try {
            // Name must be non-empty, pass checkMinDigits(2) and contain only letters and spaces;
            // "Ann Lee" passes the pattern, "Ann2" does not.
            validator
                .submit(edtName)
                .checkEmpty().errorMessage(R.string.validation_name_empty)
                .checkMinDigits(2).errorMessage(R.string.validation_name_min)
                .matchPatter("^[A-Za-z ]*$").errorMessage(R.string.validation_name_valid)
                .check()
            validator
                .submit(edtEmail)
                .checkEmpty().errorMessage(R.string.validation_email_empty)
                .checkValidEmail().errorMessage(R.string.validation_email_valid)
                .check()
            // checkMinDigits(8) and checkMaxDigits(11) share one message, so the user sees the
            // same text for too short and too long.
            validator
                .submit(edtPhoneNo)
                .checkEmpty()
                .errorMessage(R.string.validation_phone_empty)
                .checkMinDigits(8)
                .errorMessage(R.string.validation_phone_min_max)
                .checkMaxDigits(11)
                .errorMessage(R.string.validation_phone_min_max)
                .check()
            // The pattern takes two capitals and two digits followed by a space, or two capitals,
            // a hyphen and two digits, then a year 19xx or 20xx and seven digits. So "AB12
            // 20151234567" and "AB-1220151234567" both match.
            validator
                .submit(edtLicenceNumber)
                .checkEmpty().errorMessage(R.string.validation_licence_empty)
                .matchPatter("^(([A-Z]{2}[0-9]{2})( )|([A-Z]{2}-[0-9]{2}))((19|20)[0-9][0-9])[0-9]{7}$")
                .errorMessage(getString(R.string.validation_valid_license))
                .check()

            // Values are trimmed only here, after validation ran on the field contents.
            val email = edtEmail.text.toString().trim()

            val licenceNumber = edtLicenceNumber.text.toString().trim()
            val name = edtName.text.toString().trim()
            val phoneNumber = edtPhoneNo.text.toString().trim()

            val updateProfileRequest =
                UpdateProfileRequest(email, licenceNumber, name, phoneNumber)

            showLoader()
            viewModel.updateProfile(updateProfileRequest)
        } catch (applicationException: ApplicationException) {
            navigator.showErrorMessage(applicationException.message)
        }

    }


    /**
     * True only when both camera and external-storage write are granted; one missing permission
     * makes it false.
     */
    fun isCameraPermissionGranted(): Boolean {

        return ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    }

    /**
     * Asks for both permissions with request code PERMISSION_REQUEST_CAMERA, so the answer is
     * routed to the matching branch of onRequestPermissionsResult.
     */
    private fun requestForPermission() {
        requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            PERMISSION_REQUEST_CAMERA
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Other request codes go to the superclass untouched.
        if (requestCode == PERMISSION_REQUEST_CAMERA) {

            // Only the first result is read, which is CAMERA in the order requestForPermission
            // asks for them.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isCameraPermissionGranted()) {
                    openImagePickerForProfileImage()
                } else {
                    openImagePickerForProfileImage()
                }
            } else {
                val showCamera = shouldShowRequestPermissionRationale(
                    Manifest.permission.CAMERA
                )
                val showWrite = shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                // When the system would still show a rationale for both permissions, a short
                // message is shown. Otherwise, including when either was denied with "don't ask
                // again", a dialog offers the settings page.
                if (showCamera && showWrite) {
                    navigator.showErrorMessage("Permission need to grant")

                } else {
                    // Otherwise send the user to the app's system settings page
                    DialogUtils.showAlertDialog(
                        requireContext(),
                        "Permission Required",
                        "Please grant all permissions",
                        "ok"
                    ) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // A "package" URI with the app's own name makes the settings screen open
                        // on this app's details.
                        val uri =
                            Uri.fromParts("package", requireContext().packageName, null)
                        intent.data = uri
                        requireContext().startActivity(intent)
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * SEARCH comes from the vehicle-details bundle and PROFILE from the boolean bundle; it is
     * stored as a Serializable argument.
     */
    enum class NavigatedFrom {
        SEARCH, PROFILE
    }

}
