/*
 * Runs a back-camera preview that feeds a text recognizer, and reads a vehicle plate number from
 * the first frame with text after the scan button is tapped. The text is cleaned and checked
 * against a plate pattern, then sent through HomeViewModel; a successful search raises a session
 * counter and requests a rewarded ad. The ad's reward, or its failure to load, opens either the
 * vehicle info page or, after enough searches without a profile, the add-profile page. The showAds
 * flag is the shared state that lets ad callbacks navigate only while a submitted scan is waiting.
 * Camera permission is requested up front, and a refusal either leads to app settings or closes
 * the screen.
 */
package com.galnovo.hyperlink.ui.main.scan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.text.TextBlock
import com.google.android.gms.vision.text.TextRecognizer
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.data.StatusCode
import com.galnovo.hyperlink.data.model.base.ResponseBody
import com.galnovo.hyperlink.data.model.request.VehicleDetailsRequest
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse
import com.galnovo.hyperlink.di.fragment.FragmentComponent
import com.galnovo.hyperlink.eventbus.EventBusPoster
import com.galnovo.hyperlink.eventbus.event.PermissionDeniedEvent
import com.galnovo.hyperlink.eventbus.event.ScanErrorEvent
import com.galnovo.hyperlink.exception.ApplicationException
import com.galnovo.hyperlink.exception.ServerError
import com.galnovo.hyperlink.ui.base.BaseFragment
import com.galnovo.hyperlink.ui.base.IsolatedActivity
import com.galnovo.hyperlink.ui.main.addprofile.AddProfileFragment
import com.galnovo.hyperlink.ui.main.home.HomeViewModel
import com.galnovo.hyperlink.ui.main.vehicleInfo.VehicleInfoFragment
import com.galnovo.hyperlink.util.DialogUtils
import com.galnovo.hyperlink.util.NetworkConnection
import com.galnovo.hyperlink.util.checkGooglePlayServices
import com.galnovo.hyperlink.util.logging.DebugLog
import com.galnovo.hyperlink.util.setStatusBarColor
import com.galnovo.hyperlink.util.validator.Validator

import javax.inject.Inject

import kotlin.properties.Delegates

class ScannerFragment : BaseFragment(), RewardedVideoAdListener {

    /**
     * Holds the raw recognized text until validateAndContinue replaces it with the version
     * stripped of punctuation.
     */
    private var vehicleNumber = ""
    /**
     * The cleaned plate with "IND" and all spaces removed; this is the value sent to the server.
     */
    private var finalVehicleNumber = ""
    /**
     * Set on each successful search before the ad is requested; loadResultOrProfileFragment reads
     * it with !!, so navigation must follow a success.
     */
    private var vehicleDetails: VehicleDetailsResponse? = null

    private val RC_HANDLE_GMS = 9001
    /**
     * Passed with every camera permission request made here.
     */
    private val PERMISSION_REQUEST_CAMERA = 100

    @Inject
    lateinit var validator: Validator

    private lateinit var viewModel: HomeViewModel

    /**
     * True from the moment a valid plate is submitted until the result opens, the ad closes or the
     * request fails; ad callbacks navigate only while it is set.
     */
    private var showAds = false

    private lateinit var networkConnection: NetworkConnection

    override fun createLayout(): Int {
        return R.layout.scanner_fragment
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onDetach() {
        super.onDetach()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The source exists only once permission was granted, so a screen closed after a refusal
        // has nothing to release.
        if (::mCameraSource.isInitialized) mCameraSource.release()
    }

    override fun onStart() {
        super.onStart()
        // Cleared on each start so that returning from a result page doesn't let a stray ad
        // callback navigate again.
        showAds = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkConnection = NetworkConnection(cm)
        DebugLog.d("Network = ${networkConnection.isInternetAvailable}")
        // The view model is scoped to this fragment, and observing right after means responses
        // come back to the handlers below.
        viewModel = ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
        observeLiveData()
    }

    override fun bindData() {

        requireActivity().setStatusBarColor(R.color.colorWhite, true)
        // Assigned here so the field is set before any ad callback can read it; loadRewardedVideo
        // fetches the instance again before loading.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(requireContext())
        rewardedAd.rewardedVideoAdListener = this

        setUpViewListener()

        // Without permission the source isn't built here; onRequestPermissionsResult builds it
        // once the user grants it.
        if (ActivityCompat.checkSelfPermission(requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                PERMISSION_REQUEST_CAMERA
            )
        } else {
            startCameraSource()
        }

        // The scan bar animation runs whether or not the camera started.
        startScanAnimation()
    }

    private fun observeLiveData() {

        with(viewModel) {
            // Responses go to the success handler and thrown errors to the failure handler.
            vehicleDetailsLiveData.observe(this@ScannerFragment,
                ::vehicleDetailsSuccessResponse, ::vehicleDetailsFailureResponse)
        }
    }

    /**
     * A response code of 1 with data counts as a successful search. The counter is raised and a
     * rewarded ad is requested; navigating to the result waits for onRewarded. Anything else
     * shows the server's message.
     */
    private fun vehicleDetailsSuccessResponse(responseBody: ResponseBody<VehicleDetailsResponse>) {
        if (responseBody.responseCode == StatusCode.SUCCESS && responseBody.data != null) {
            responseBody.data?.let { response ->
                this@ScannerFragment.vehicleDetails = response
                // The source was stopped when the text was taken, so it is restarted while the ad
                // and result are pending.
                startCamera()
                DebugLog.d(responseBody.responseCode.toString())
                // The counter counts successful searches and is read by
                // loadResultOrProfileFragment.
                session.setSearchCounter(session.getSearchCounter() + 1)
                loadRewardedVideo()
            }
        } else {
            hideLoader()
            startCamera()
            navigator.showErrorMessage(responseBody.message)
        }
    }

    private fun loadResultOrProfileFragment() {

        DebugLog.d("session.isProfileAdded = ${session.isProfileAdded()}")
        DebugLog.d("session.searchCounter = ${session.getSearchCounter()}")
        // Example: with no profile, the first success raises the counter from 0 to 1 and opens
        // vehicle info. The second raises it to 2, resets it to 0 and opens the add-profile page.
        // The third opens vehicle info again.
        if (!session.isProfileAdded() && session.getSearchCounter() >= 2) {

            this@ScannerFragment.session.setSearchCounter(0)
            navigator.loadActivity(IsolatedActivity::class.java)
                .setPage(AddProfileFragment::class.java)
                .addBundle(AddProfileFragment.createBundle(this@ScannerFragment.vehicleDetails!!))
                .start()
        } else {
            navigator.loadActivity(IsolatedActivity::class.java)
                .setPage(VehicleInfoFragment::class.java)
                .addBundle(VehicleInfoFragment.createBundle(this@ScannerFragment.vehicleDetails!!))
                .start()
        }
    }

    private fun vehicleDetailsFailureResponse(throwable: Throwable): Boolean {
        hideLoader()
        // A ServerError gets a fixed message, and any other error shows its own message.
        if (throwable is ServerError) {
            navigator.showErrorMessage("No data found")
        } else {
            navigator.showErrorMessage(throwable.message)
        }
        // Cleared so that an ad that loads later doesn't open a result for this failed search.
        showAds = false
        startCamera()
        return true
    }

    /**
     * Used to resume the preview after each scan outcome. If the source was never built, reading
     * it throws, and that is caught and logged here.
     */
    private fun startCamera() {
        try {
            if (ActivityCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    PERMISSION_REQUEST_CAMERA
                )
            } else {
                // If the fragment's view is gone, view!! throws here and the catch below absorbs
                // it.
                mCameraSource.start(view!!.findViewById<SurfaceView>(R.id.surface_camera_preview).holder)
            }
        } catch (e: Exception) {
            DebugLog.d("Error in Start Camera")
        }
    }

    private fun setUpViewListener() {

        view!!.findViewById<AppCompatImageView>(R.id.imageViewCloseScan).setOnClickListener {
            navigator.goBack()
        }

        // Each tap installs a fresh one-shot processor on the recognizer.
        view!!.findViewById<AppCompatButton>(R.id.buttonScanPlate).setOnClickListener {
            scanPlate()
        }
    }

    private fun startScanAnimation() {
        val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.scan_anim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // The bar is hidden when the animation finishes, and scanPlate makes it visible
                // again on each tap.
                view!!.findViewById<View>(R.id.bar).visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
        view!!.findViewById<View>(R.id.bar).startAnimation(anim)
    }

    /**
     * Reading this before startCameraSource has run throws IllegalStateException, as
     * Delegates.notNull does for an unset value.
     */
    private var textRecognizer: TextRecognizer by Delegates.notNull()


    private lateinit var mCameraSource: CameraSource

    /**
     * Builds the recognizer and camera, then starts the preview once the surface exists. The size
     * and frame rate are requests, and CameraSource picks the nearest supported values. A source
     * built before is released first, with its recognizer.
     */
    private fun startCameraSource() {
        if (::mCameraSource.isInitialized) mCameraSource.release()

        textRecognizer = TextRecognizer.Builder(requireContext()).build()

        // Initialize the Camera-Source
        mCameraSource = CameraSource.Builder(requireContext(), textRecognizer)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setRequestedPreviewSize(1280, 1024)
            .setAutoFocusEnabled(true)
            .setRequestedFps(2.0f)
            .build()

        // After a late permission grant, the surface may already exist and surfaceCreated won't
        // fire for it, which is why onRequestPermissionsResult also calls startCamera.
        view!!.findViewById<SurfaceView>(R.id.surface_camera_preview).holder.addCallback(object :
            SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder?) {
                // Only stopped, not released, so the same source can start again when the surface
                // comes back.
                mCameraSource.stop()
            }

            override fun surfaceCreated(holder: SurfaceHolder?) {
                try {
                    // Below Android M, permissions are granted at install, so the camera starts
                    // without a check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (isCameraPermissionGranted()) {
                            startCamera()
                        } else {
                            requestForPermission()
                        }
                    } else {
                        startCamera()
                    }
                } catch (ex: Exception) {
                    DebugLog.d("${ex.message}")
                }
            }
        })
    }

    private fun scanPlate() {

        view!!.findViewById<View>(R.id.bar).visibility = View.VISIBLE

        textRecognizer.setProcessor(object : Detector.Processor<TextBlock> {
            // Only the first frame with text after the tap is read.
            private var taken = false

            override fun receiveDetections(detections: Detector.Detections<TextBlock>) {
                val items = detections.detectedItems
                // A frame with no text returns early; the next frame is read instead.
                if (items.size() <= 0 || taken) {
                    return
                }
                taken = true
                val stringBuilder = StringBuilder()
                // Blocks are joined in the order the detector's array holds them, each followed by
                // a space. For example, "MH 12" and "AB 1234" become "MH 12 AB 1234 ".
                for (i in 0 until items.size()) {
                    val item = items.valueAt(i)
                    stringBuilder.append(item.value)
                    stringBuilder.append(" ")
                }
                val text = stringBuilder.toString()
                DebugLog.d("Vehicle Number = $text")
                // The detector may call from its own thread; the text is checked on the main
                // thread, with the source stopped.
                view?.post {
                    vehicleNumber = text
                    // Stopping here means no frames arrive while the request runs; each outcome
                    // handler restarts the preview.
                    mCameraSource.stop()
                    validateAndContinue()
                }
            }

            override fun release() {

            }
        })

    }

    private fun validateAndContinue() {
        try {

            DebugLog.e("Before :: $vehicleNumber")
            // Only letters, digits and spaces survive. For example, "MH-12 AB.1234 " becomes "MH12
            // AB1234".
            vehicleNumber =
                vehicleNumber.replace("[^A-Za-z 0-9 ]".toRegex(), "").trim()
            DebugLog.e("After :: $vehicleNumber")
            // "IND" is removed wherever it appears and in upper case only. For example, "IND MH 12
            // AB 1234" gives "MH12AB1234".
            finalVehicleNumber = vehicleNumber.replace("IND", "").replace(" ", "")
            finalVehicleNumber = finalVehicleNumber.trim()
            DebugLog.e("After Replace:: $finalVehicleNumber")
            if (finalVehicleNumber.isEmpty()) {
                // The preview restarts before the throw so the user can scan again right away.
                startCamera()
                throw ApplicationException("Vehicle number is not valid. Please re-scan")
            }
            // The pattern needs two capital letters, one or two digits, any number of capital
            // letters, then four digits. "MH12AB1234" and "DL1C1234" pass, while "MH12AB123" and
            // lower-case text fail.
            if (!finalVehicleNumber.matches("^[A-Z]{2}[0-9]{1,2}(?:[A-Z])?(?:[A-Z]*)?[0-9]{4}$".toRegex())) {
                // On a mismatch the cleaned text is posted as a ScanErrorEvent and the screen is
                // left. The throw skips the request, and its empty message still reaches
                // showErrorMessage.
                eventBusPoster.post(ScanErrorEvent(finalVehicleNumber))
                navigator.goBack()
                throw ApplicationException("")
            }

            if (!networkConnection.isInternetAvailable) {
                startCamera()
                throw ApplicationException("Connect to Internet")
            }

            val vehicleDetailsRequest = VehicleDetailsRequest("0", finalVehicleNumber)
            showLoader()
            viewModel.getVehicleDetails(vehicleDetailsRequest)
            // Set once the request is under way, so the ad callbacks that follow the response know
            // a result is waiting.
            showAds = true

        } catch (ex: ApplicationException) {
            // Only ApplicationException is caught; any other exception leaves this method.
            navigator.showErrorMessage(ex.message)
        }
    }

    /**
     * Set first in bindData and replaced on each loadRewardedVideo call.
     */
    lateinit var rewardedAd: RewardedVideoAd

    private fun loadRewardedVideo() {
        val activity = this.activity ?: return
        val context = this.context ?: return
        // When the Play Services check fails, the failure path runs at once, and that path opens
        // the result.
        if (context.checkGooglePlayServices(context, activity)) {
            rewardedAd = MobileAds.getRewardedVideoAdInstance(context)
            rewardedAd.rewardedVideoAdListener = this
            if (!rewardedAd.isLoaded) {
                rewardedAd.loadAd(
                    context.getString(R.string.admob_rewardads_id),
                    AdRequest.Builder().build()
                )
            } else {
                // An ad left loaded by an earlier scan is used for this one.
                onRewardedVideoAdLoaded()
            }
        } else {
            // Without Play Services no ad can load.
            onRewardedVideoAdFailedToLoad(0)
        }
    }

    override fun onRewardedVideoAdLoaded() {
        // An ad that loads once the view is gone is not shown.
        val view = view ?: return
        // The progress bar is hidden whether or not the ad is shown.
        view.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        DebugLog.d("onRewardedVideoAdLoaded")
        // If no scan is waiting, the ad stays loaded, and the next scan's loadRewardedVideo uses
        // it directly.
        if (showAds) {
            DebugLog.d("onRewardedVideoAdLoaded Showing")
            rewardedAd.show()
        }

    }

    override fun onRewarded(item: RewardItem?) {
        // The ad is destroyed after the reward, so the next search loads a new one.
        rewardedAd.destroy(requireContext())
        // showAds isn't cleared here; onRewardedVideoAdClosed clears it.
        if (showAds) {
            hideLoader()
            loadResultOrProfileFragment()
        }
        startCamera()
    }

    override fun onRewardedVideoCompleted() {
    }

    override fun onRewardedVideoStarted() {
    }

    /**
     * Leaving the app only hides the loader; navigation still waits on onRewarded.
     */
    override fun onRewardedVideoAdLeftApplication() {
        hideLoader()
    }

    /**
     * If the ad closes before onRewarded, clearing showAds means no result page opens for this
     * search.
     */
    override fun onRewardedVideoAdClosed() {
        hideLoader()
        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        startCamera()
        showAds = false
    }

    /**
     * Without an ad, a scan still waiting on its result opens it at once.
     */
    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        if (showAds) {
            showAds = false
            hideLoader()
            loadResultOrProfileFragment()
            startCamera()
        }
    }

    override fun onRewardedVideoAdOpened() {
    }

    /**
     * Used by surfaceCreated on Android M and later.
     */
    fun isCameraPermissionGranted(): Boolean {
        return ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestForPermission() {
        requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            PERMISSION_REQUEST_CAMERA
        )
    }

    @Inject
    lateinit var eventBusPoster: EventBusPoster

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        // An interrupted request brings no results and counts as cancelled. Only CAMERA is ever
        // requested, so the first result is the one that matters.
        if (grantResults.isEmpty()) return
        // startCamera is called directly as well, because the surface may already exist and won't
        // report surfaceCreated to the new callback.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                startCameraSource()
                startCamera()
            } catch (e: Exception) {
                navigator.showErrorMessage(e.message)
            }
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            DialogUtils.showAlertDialog(
                requireContext(),
                "Permission Required",
                "You won't be able to use the scanning feature of the app, Please allow the camera permission.",
                "ok"
            ) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", requireContext().packageName, null)
                intent.data = uri
                navigator.goBack()
                requireContext().startActivity(intent)
            }

        } else {
            // A denial that still allows a rationale posts PermissionDeniedEvent and finishes the
            // activity.
            eventBusPoster.post(PermissionDeniedEvent())
            navigator.finish()
        }
    }
}
