/*
 * Runs the home screen, where a user types or scans a vehicle number and the app looks up that
 * vehicle's details through HomeViewModel, then opens a result page. A typed number is validated
 * in validateAndContinue, and a scanned one arrives as a VehicleDetailEvent; both send a request
 * whose reply reaches vehicleDetailsSuccessResponse through LiveData. Session counters make every
 * third successful lookup show an ad first. The session's LoadAd value switches between an
 * interstitial and a rewarded video. Navigation waits until that ad closes, pays out or fails to
 * load. loadActivity then opens either the add-profile page or the vehicle page, built from the
 * stored vehicleDetails.
 */
package com.galnovo.hyperlink.ui.main.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.galnovo.hyperlink.BaseApplication
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.data.StatusCode
import com.galnovo.hyperlink.data.model.base.ResponseBody
import com.galnovo.hyperlink.data.model.request.UUIDRequest
import com.galnovo.hyperlink.data.model.request.VehicleDetailsRequest
import com.galnovo.hyperlink.data.model.response.UUIDResponse
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse
import com.galnovo.hyperlink.di.fragment.FragmentComponent
import com.galnovo.hyperlink.eventbus.EventBusSubscriber
import com.galnovo.hyperlink.eventbus.event.PermissionDeniedEvent
import com.galnovo.hyperlink.eventbus.event.ScanErrorEvent
import com.galnovo.hyperlink.eventbus.event.VehicleAddEvent
import com.galnovo.hyperlink.eventbus.event.VehicleDetailEvent
import com.galnovo.hyperlink.exception.ApplicationException
import com.galnovo.hyperlink.exception.ServerError
import com.galnovo.hyperlink.ui.base.BaseFragment
import com.galnovo.hyperlink.ui.base.IsolatedActivity
import com.galnovo.hyperlink.ui.common.webview.TermsAndConditionsWebView
import com.galnovo.hyperlink.ui.main.addprofile.AddProfileFragment
import com.galnovo.hyperlink.ui.main.myvehicle.MyVehicleFragment
import com.galnovo.hyperlink.ui.main.scan.ScannerFragment
import com.galnovo.hyperlink.ui.main.settings.SettingFragment
import com.galnovo.hyperlink.ui.main.subscription.SubscriptionFragment
import com.galnovo.hyperlink.ui.main.vehicleInfo.VehicleInfoFragment
import com.galnovo.hyperlink.util.checkGooglePlayServices
import com.galnovo.hyperlink.util.logging.DebugLog
import com.galnovo.hyperlink.util.setStatusBarColor
import com.galnovo.hyperlink.util.NetworkConnection
import com.galnovo.hyperlink.util.textdecorator.TextDecorator
import com.galnovo.hyperlink.util.validator.Validator
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.fragment_home.view.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own RewardedVideoAdListener, and loadRewardedVideo attaches it to each
 * rewarded ad it requests, so the reward callbacks below drive navigation on the rewarded turn.
 */
class HomeFragment : BaseFragment(), RewardedVideoAdListener {

    /**
     * Holds the last lookup with data. loadActivity uses it with !!, so every path into
     * loadActivity runs after vehicleDetailsSuccessResponse has set it.
     */
    private var vehicleDetails: VehicleDetailsResponse? = null
    /**
     * Set to true when a lookup is submitted by either path. It is cleared in onStart, when a
     * rewarded ad closes, and when one fails to load on its turn. The reward callbacks act only
     * while it is true.
     */
    private var showRewardAds: Boolean = false
    /**
     * Assigned only inside loadRewardedVideo. The callbacks that read it are reached only after
     * that assignment has attached this fragment as the listener.
     */
    lateinit var rewardedAd: RewardedVideoAd
    /**
     * Built in onCreate from the system ConnectivityManager. bindData checks it to decide whether
     * to request a native ad.
     */
    private lateinit var networkConnection: NetworkConnection

    private lateinit var viewModel: HomeViewModel

    @Inject
    lateinit var eventBusSubscriber: EventBusSubscriber

    @Inject
    lateinit var validator: Validator

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        networkConnection = NetworkConnection(requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        viewModel = ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
        // Observers are tied to the fragment, not to its view, so they are registered once per
        // fragment instance even if the view is rebuilt.
        observeLiveData()
    }


    override fun createLayout(): Int = R.layout.fragment_home

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription runs from view creation to onDestroy. Handlers such as onScanErrorEvent
        // touch view fields and so rely on the view being present.
        eventBusSubscriber.register(this)
    }

    override fun onStart() {
        super.onStart()
        DebugLog.d("Session LoadAd= ${session.getLoadAd()}")
        // Each return to the screen clears the flag. A rewarded ad that finishes loading in the
        // background then stays unshown until a new lookup is submitted.
        showRewardAds = false
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBusSubscriber.unregister(this)
    }

    override fun bindData() {
        requireActivity().setStatusBarColor(R.color.colorWhite, isStatusBarLight = true)
        // Device registration runs only while no user token is stored. uuidSuccessResponse saves
        // the returned token, so later calls skip this block.
        if (session.getUserToken().isNullOrEmpty()) {
            (activity!!.application as BaseApplication).setUpFirebaseInstanceId()
            DebugLog.d("Device Token session= ${session.getDevice_token()}")
            val uuid = (requireActivity().application as BaseApplication).generateUUID()
            val deviceToken = session.getDevice_token().orEmpty()
            val deviceModel = Build.MANUFACTURER + " " + Build.MODEL
            // Name of the VERSION_CODES constant matching the running SDK level
            var codeName = "UNKNOWN"
            // Reflection reads every public field of VERSION_CODES, and getInt ignores its
            // receiver because the fields are static. Each field whose value equals SDK_INT
            // overwrites codeName, so the last match in reflection order wins; on SDK 29 the
            // result is "Q". If no field matches, "UNKNOWN" stays.
            Build.VERSION_CODES::class.java.fields
                .filter { it.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT }
                .forEach { codeName = it.name }
            val deviceOS = "Android " + codeName

            DebugLog.d(
                "Device Info = " + "\n" +
                        "uuid= " + uuid + " \n" +
                        "DeviceToken= " + deviceToken + " \n" +
                        "Device Model=" + deviceModel + " \n" +
                        "Device OS= " + deviceOS + " \n" +
                        "codeName = " + codeName + " \n" +
                        "Device Token= $deviceToken"

            )
            // The reply comes back through uuidLiveData to uuidSuccessResponse.
            viewModel.generateUUID(UUIDRequest(uuid, "A", deviceModel, deviceOS, deviceToken))
        }
        bindDummyData()
        setUpViewListener()
        // A native ad is requested only when a connection is reported; otherwise its container is
        // hidden at once. A loaded ad gets a white background inside my_template, and the
        // container becomes visible only in onAdLoaded. A failed load is only logged, so the
        // container keeps the visibility set by its layout.
        if (networkConnection.isInternetAvailable) {
            AdLoader.Builder(requireContext(), getString(R.string.admob_native_id))
                .forUnifiedNativeAd { unifiedNativeAd ->
                    val styles =
                        NativeTemplateStyle.Builder()
                            .withMainBackgroundColor(ColorDrawable(Color.WHITE))
                            .build()
                    requireView().my_template.setStyles(styles)
                    requireView().my_template.setNativeAd(unifiedNativeAd)

                }
                .withAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        requireView().layoutNativeAds.visibility = View.VISIBLE
                        DebugLog.d("NativeAd Loaded")
                    }

                    override fun onAdFailedToLoad(errorCode: Int) {
                        super.onAdFailedToLoad(errorCode)
                        DebugLog.d("NativeAd Failed To Load")
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        } else {
            requireView().layoutNativeAds.visibility = View.GONE
        }
    }


    private fun observeLiveData() {
        with(viewModel) {
            // Vehicle lookups use a three-argument observe, so server replies go to
            // vehicleDetailsSuccessResponse and thrown errors go to vehicleDetailsFailureResponse.
            uuidLiveData.observe(this@HomeFragment, this@HomeFragment::uuidSuccessResponse)
            vehicleDetailsLiveData.observe(
                this@HomeFragment,
                this@HomeFragment::vehicleDetailsSuccessResponse,
                this@HomeFragment::vehicleDetailsFailureResponse
            )
        }
    }

    /**
     * Any non-success code shows the server message, and no token is saved. A success without data
     * also saves nothing, so the next bindData registers again.
     */
    private fun uuidSuccessResponse(responseBody: ResponseBody<UUIDResponse>) {
        if (responseBody.responseCode == StatusCode.SUCCESS) {
            responseBody.data?.let {
                session.setUserToken(it.token.toString())
            }
        } else {
            navigator.showErrorMessage(responseBody.message)
        }
    }

    private fun vehicleDetailsSuccessResponse(responseBody: ResponseBody<VehicleDetailsResponse>) {
        // A success without data ends like any other code: the server's message is shown.
        if (responseBody.responseCode == StatusCode.SUCCESS && responseBody.data != null) {
            responseBody.data?.let {
                DebugLog.d("Vehicle Detail Response=" + responseBody.data)
                vehicleDetails = responseBody.data
                // searchCounter feeds the profile prompt in loadActivity, and homeSearchForAds
                // feeds the ad gate. For example, homeSearchForAds at 2 becomes 3 and triggers an
                // ad, then resets to 0. Lookups below 3 skip the ads and navigate at once.
                session.setSearchCounter(session.getSearchCounter() + 1)
                session.setHomeSearchForAds(session.getHomeSearchForAds() + 1)
                if (session.getHomeSearchForAds() >= 3) {
                    session.setHomeSearchForAds(0)
                    //Alternate between Reward Ad and Interstitial Ad
                    if (session.getLoadAd().isNullOrBlank() || session.getLoadAd().equals("InterstitialAd", true)) {
                        //Show Interstitial Ad
                        showInterstitialAds(requireContext())
                        // show() is called here right after the request and again from onAdLoaded.
                        // The listener is attached only after this call.
                        interstitialAd?.show()
                        interstitialAd?.adListener = object : AdListener() {
                            /**
                             * Called when an ad is loaded.
                             */
                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                interstitialAd?.show()
                                hideLoader()
                            }

                            /**
                             * Called when an ad is closed.
                             */
                            override fun onAdClosed() {
                                super.onAdClosed()
                                hideLoader()
                                // The search text is cleared and the turn passes to the rewarded
                                // ad before the result page opens.
                                requireView().edtSearch.setText("")
                                session.setLoadAd("RewardAd")
                                loadActivity()
                            }

                            /**
                             * Called when an ad request failed.
                             */
                            override fun onAdFailedToLoad(errorCode: Int) {
                                super.onAdFailedToLoad(errorCode)
                                hideLoader()
                                // On failure the loader is hidden and another interstitial is
                                // requested. This lookup does not navigate, and the turn stays on
                                // the interstitial.
                                navigator.showErrorMessage("Please check your internet connection")
                                showInterstitialAds(requireContext())
                            }
                        }
                    } else {
                        //Show Reward Ad
                        loadRewardedVideo()
                    }
                } else {
                    hideLoader()
                    loadActivity()
                }
            }
        } else {
            hideLoader()
            navigator.showErrorMessage(responseBody.message)
        }
    }

    /**
     * A ServerError becomes the fixed text "No data found"; any other throwable shows its own
     * message. true is returned to the observe call in every case.
     */
    private fun vehicleDetailsFailureResponse(error: Throwable): Boolean {
        hideLoader()
        if (error is ServerError) {
            navigator.showErrorMessage("No data found")
        } else {
            navigator.showErrorMessage(error.message)
        }
        return true
    }

    private fun loadActivity() {
        DebugLog.d("session.homeSearchForAds = ${session.getHomeSearchForAds()}")
        DebugLog.d("session.isProfileAdded = ${session.isProfileAdded()}")
        DebugLog.d("session.searchCounter = ${session.getSearchCounter()}")
        // With no profile added, a lookup that leaves searchCounter at 2 or more opens
        // AddProfileFragment and resets the counter; otherwise VehicleInfoFragment opens. For
        // example, the counter goes from 1 to 2 on a lookup, the add-profile page opens, and the
        // counter returns to 0.
        if (!session.isProfileAdded() && session.getSearchCounter() >= 2) {
            session.setSearchCounter(0)
            navigator.loadActivity(IsolatedActivity::class.java)
                .setPage(AddProfileFragment::class.java)
                .addBundle(AddProfileFragment.createBundle(vehicleDetails!!))
                .start()
        } else {
            navigator.loadActivity(IsolatedActivity::class.java)
                .setPage(VehicleInfoFragment::class.java)
                .addBundle(VehicleInfoFragment.createBundle(vehicleDetails!!))
                .start()
        }
    }

    private fun bindDummyData() {
        //Underline and clickable span in TnC text view
        val termsAndConditions =
            requireActivity().getString(R.string.terms_and_conditions)
        // Inside the terms string, only the "Terms & Conditions" phrase is underlined, made
        // clickable and coloured orange. A tap on it opens the terms web view.
        TextDecorator
            .decorate(requireView().textViewTermsAndConditions, termsAndConditions)
            .underline("Terms & Conditions")
            .makeTextClickable(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    navigator.loadActivity(IsolatedActivity::class.java)
                        .setPage(TermsAndConditionsWebView::class.java)
                        .start()
                }
            }, "Terms & Conditions")
            .setTextColor(R.color.colorOrange, "Terms & Conditions")
            .build()
        // Only a finger-up whose x falls within the right compound drawable opens the scanner and
        // consumes the touch. With width 600 and a drawable 48 wide, x of 552 or more qualifies.
        // Other touches return false, so normal editing goes on.
        requireView().edtSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Touch on the right compound drawable opens the scanner
                if (edtSearch.width - edtSearch.compoundDrawables[2]
                        .bounds.width() <= event.x
                ) {
                    navigator.loadActivity(IsolatedActivity::class.java)
                        .setPage(ScannerFragment::class.java)
                        .start()
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }
    }

    private fun setUpViewListener() {
        requireView().imageViewUpgrade.setOnClickListener {
            navigator.loadActivity(IsolatedActivity::class.java)
                .setPage(SubscriptionFragment::class.java)
                .start()
        }
        requireView().layoutScanVehicle.setOnClickListener {
            navigator.loadActivity(IsolatedActivity::class.java)
                .setPage(ScannerFragment::class.java)
                .start()
        }
        requireView().layoutMyVehicle.setOnClickListener {
            navigator.loadActivity(IsolatedActivity::class.java)
                .setPage(MyVehicleFragment::class.java)
                .start()
        }
        requireView().layoutSettings.setOnClickListener {
            navigator.loadActivity(IsolatedActivity::class.java)
                .setPage(SettingFragment::class.java)
                .start()
        }
        requireView().buttonSearch.setOnClickListener {
            validateAndContinue()
        }
    }

    /**
     * The length check throws ApplicationException, and that is caught below along with any such
     * exception from the validator chain. The error message is shown, and no request or loader
     * starts.
     */
    private fun validateAndContinue() {
        try {
            validator.submit(requireView().edtSearch)
                .checkEmpty()
                .errorMessage(R.string.validation_vehicle_number_empty)
                .matchPatter("^[a-zA-Z 0-9]+$")
                .errorMessage(R.string.validation_valid_vehicle_number).check()
            var vehicleNo = requireView().edtSearch.text.toString()
            // Spaces are removed before the length check. "MH 12 AB 1234" becomes "MH12AB1234",
            // whose 10 characters pass, while 11 or more are rejected.
            vehicleNo = vehicleNo.replace(" ", "")
            vehicleNo = vehicleNo.trim()
            if (vehicleNo.length > 10) {
                throw ApplicationException(requireActivity().getString(R.string.validation_vehicle_number_max_allowed))
            }
            // Set before the request so the rewarded-ad callbacks for this lookup are allowed to
            // act.
            showRewardAds = true
            val request = VehicleDetailsRequest(
                "0",
                vehicleNumber = vehicleNo
            )
            showLoader()
            viewModel.getVehicleDetails(request)
        } catch (exception: ApplicationException) {
            navigator.showErrorMessage(exception.message)
        }
    }

    private fun loadRewardedVideo() {
        // Nothing loads if the fragment has no activity or context at this moment.
        activity?.let {
            context?.let { context ->
                //Check the device has play services available on it or not
                if (context.checkGooglePlayServices(context, it)) {
                    rewardedAd = MobileAds.getRewardedVideoAdInstance(context)
                    // Each call requests a fresh rewarded ad and attaches this fragment as its
                    // listener.
                    rewardedAd.rewardedVideoAdListener = this@HomeFragment
                    rewardedAd.loadAd(
                        context.getString(R.string.admob_rewardads_id),
                        AdRequest.Builder().build()
                    )
                } else {
                    // Without Play Services no ad can load.
                    onRewardedVideoAdFailedToLoad(0)
                }
            }
        }
    }

    //******************EVENT BUS*****************************//

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionDenied(event: PermissionDeniedEvent) {
        //Show alert message here
        navigator.showErrorMessage("Permission needs to be granted")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanErrorEvent(event: ScanErrorEvent) {
        // The scanned text is put in the search field so the user can correct it, or scan again.
        edtSearch.setText(event.vehicleNumber)
        navigator.showErrorMessage("Vehicle number is not valid. Please re-scan")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVehicleAddEvent(event: VehicleAddEvent) {
        navigator.showSuccessMessage(requireActivity().getString(R.string.label_vehicle_info_saved_successfully))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVehicleDetailsEvent(event: VehicleDetailEvent) {
        // Lookups from the scanner skip validateAndContinue's pattern and length checks, but
        // otherwise follow the same path through showRewardAds, the loader and the view model.
        showRewardAds = true
        showLoader()
        val request = VehicleDetailsRequest(
            type = "0",
            vehicleNumber = event.vehicleNumber
        )
        viewModel.getVehicleDetails(request)
    }

    //******************EVENT BUS END*****************************//
    //******************REWARD ADS****************************//
    override fun onRewardedVideoAdClosed() {
        // Closing the ad clears the flag, so the preloaded next ad below does not show. Navigation
        // happens only in onRewarded, so closing without a reward returns to this screen with no
        // result page opened.
        hideLoader()
        showRewardAds = false
        // Each close takes one off the counter that loadActivity compares with 2 for the profile
        // prompt.
        session.setSearchCounter(session.getSearchCounter() - 1)
        loadRewardedVideo()
    }

    override fun onRewardedVideoCompleted() {
    }

    override fun onRewardedVideoStarted() {

    }

    override fun onRewardedVideoAdLeftApplication() {
    }

    override fun onRewardedVideoAdLoaded() {
        // A rewarded ad is shown only while a lookup is pending and it is the rewarded ad's turn.
        // A load started after an ad closed stays hidden otherwise.
        if (showRewardAds && session.getLoadAd().equals("RewardAd", true)) {
            DebugLog.d("onRewardedVideoAdLoaded Showing")
            // Playback leads either to onRewarded or, without a reward, only to
            // onRewardedVideoAdClosed.
            rewardedAd.show()
        }
    }

    override fun onRewardedVideoAdOpened() {
        //Do nothing now
    }

    override fun onRewarded(rewardItem: RewardItem) {
        if (showRewardAds && session.getLoadAd().equals("RewardAd", true)) {
            // Once the reward is granted, the ad is destroyed, the turn passes to the
            // interstitial, and the result page opens for the pending lookup.
            rewardedAd.destroy(requireContext())
            hideLoader()
            session.setLoadAd("InterstitialAd")
            loadActivity()
        }
    }

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        // Without an ad, a lookup pending on the rewarded turn opens its page at once.
        if (showRewardAds && session.getLoadAd().equals("RewardAd", true)) {
            // The flag is cleared so that the next failure does not navigate a second time for the
            // same lookup.
            showRewardAds = false
            hideLoader()
            loadActivity()
        }
    }

    //***************REWARD ADS END***************************//


}
