/*
 * Shows one vehicle's details, received as a serialized `VehicleDetailsResponse` in the fragment
 * arguments, with an icon chosen by vehicle type and banner and interstitial ads. It offers three
 * actions: save, share and check challan. `bindData` reads the arguments, fills the list through
 * `VehicleInfoAdapter` and copies the registration fields into fragment fields. The save, share,
 * challan and reminder handlers later read those fields, several of them with `!!`. Save sends an
 * `AddVehicleRequest` through `VehicleInfoViewModel`, whose LiveData answer arrives in
 * `addVehicleSuccessResponse`. Save also schedules insurance reminder broadcasts to
 * `VehicleNotificationReceiver` through the injected `AlarmManager`.
 */
package com.galnovo.hyperlink.ui.main.vehicleInfo

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.view.View
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.data.StatusCode
import com.galnovo.hyperlink.data.model.base.ResponseBody
import com.galnovo.hyperlink.data.model.request.AddVehicleRequest
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse
import com.galnovo.hyperlink.di.fragment.FragmentComponent
import com.galnovo.hyperlink.eventbus.EventBusPoster
import com.galnovo.hyperlink.notification.VehicleNotificationReceiver
import com.galnovo.hyperlink.ui.base.BaseFragment
import com.galnovo.hyperlink.ui.main.vehicleInfo.checkchallan.CheckChallanFragment
import com.galnovo.hyperlink.util.DateUtils
import com.galnovo.hyperlink.util.VehicleType
import com.galnovo.hyperlink.util.imageloader.ImageLoader
import com.galnovo.hyperlink.util.logging.DebugLog
import com.galnovo.hyperlink.util.setStatusBarColor

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

class VehicleInfoFragment : BaseFragment() {

    private lateinit var viewModel: VehicleInfoViewModel
    /**
     * Taken from the outer response in `bindVehicleData`, and must be non-null before the challan
     * button is tapped because both navigation paths use `!!`.
     */
    var vehicleType: String? = null
    /**
     * Holds the same value as `registrationNo`; it ends up in the share link, the share text and
     * the challan bundle.
     */
    var vehicleNumber: String? = null
    private var ownerName: String? = null
    private var registrationNo : String? = null
    /**
     * Expiry text expected in `DateUtils` `DD_MMM_YYYY` form; blank values and `NOT AVAILABLE`
     * (any case) turn off reminder scheduling.
     */
    private var insuranceUpto : String? = null
    private var vehicleDetails: VehicleDetailsResponse? = null
    private lateinit var adapter: VehicleInfoAdapter

    @Inject
    lateinit var alarmManager: AlarmManager

    @Inject
    lateinit var eventBusPoster: EventBusPoster

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Overwritten by each `createInsuranceNotification` call with the text of the latest scheduled
     * reminder.
     */
    private var pushNotification: String = ""

    companion object {

        private const val BUNDLE_VEHICLE_DETAILS = "vehicle_details"

        /**
         * Callers set the returned bundle as the fragment arguments; `bindData` reads the same key
         * back, and if it is missing the non-null cast there throws.
         */
        fun createBundle(vehicleDetailsResponse: VehicleDetailsResponse): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_VEHICLE_DETAILS, vehicleDetailsResponse)
            return bundle
        }
    }

    override fun createLayout(): Int = R.layout.fragment_vehicle_info

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `ViewModel` is scoped to this fragment, and the observer uses the fragment itself as
        // lifecycle owner. Registering it here, once per fragment instance, avoids adding a second
        // observer each time the view is rebuilt.
        viewModel = ViewModelProvider(this, viewModelFactory).get(VehicleInfoViewModel::class.java)
        observeLiveData()
        // Replaces the calling thread's StrictMode policy with one that permits every operation,
        // so disk and network access on the main thread are no longer flagged.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
    }

    override fun bindData() {
        requireActivity().setStatusBarColor(R.color.colorWhite, true)
        vehicleDetails = arguments?.getSerializable(BUNDLE_VEHICLE_DETAILS) as VehicleDetailsResponse
        // Each step below calls `requireView()`, so `bindData` must run only after the view
        // exists.
        loadGoogleBannerAds()
        setUpToolbar()
        setAnimation()
        setUpViewListener()
        bindVehicleData()
    }

    private fun setAnimation() {
        val anim = AnimationUtils.loadAnimation(requireContext(),
            R.anim.bounce_once_anim
        )
        requireView().findViewById<AppCompatImageView>(R.id.imageViewVehicle).startAnimation(anim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun observeLiveData() {
        viewModel.addVehicleLiveData.observe(this, ::addVehicleSuccessResponse)
    }

    /**
     * Closes the loader opened in `addVehicleDataAndContinue`. Only `StatusCode.SUCCESS` shows the
     * saved message; any other code shows the server's own message text.
     */
    private fun addVehicleSuccessResponse(responseBody: ResponseBody<Any>) {
        hideLoader()
        if (responseBody.responseCode == StatusCode.SUCCESS) {
            navigator.showSuccessMessage(getString(R.string.label_vehicle_info_saved_successfully))
        } else
            navigator.showErrorMessage(responseBody.message)
    }
    private fun bindVehicleData() {
        vehicleDetails?.let {

            // Serializing `newVehicleDetailMap` to JSON and parsing it back as `HashMap<String,
            // String>` turns whatever map type the response holds into string keys and values for
            // the adapter. If the map is null, the result is null and the `!!` at adapter creation
            // throws.
            val json = Gson().toJson(it.newVehicleDetailMap)
            DebugLog.d("Json= $json")
            val detailMap: Map<String, String>? = Gson().fromJson(json, object : TypeToken<HashMap<String, String>>() {

              }.type)
              DebugLog.d("detailMap= $detailMap")
              DebugLog.d("Order = ${it.order}")
              requireView().findViewById<RecyclerView>(R.id.rvVehicleInfo).layoutManager =
                  LinearLayoutManager(requireContext())
              adapter = VehicleInfoAdapter(requireContext(), detailMap!!,it.order)
            requireView().findViewById<RecyclerView>(R.id.rvVehicleInfo).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rvVehicleInfo).adapter = adapter
            // The adapter already receives its data in the constructor, so this refresh only
            // repeats the first bind.
            adapter.notifyDataSetChanged()

            // A type value that maps to none of the four cases loads no image, leaving whatever
            // the layout shows.
            when (VehicleType.getFromTypeValue(it.vehicleType)) {
                VehicleType.TWO_WHEELER -> {
                    imageLoader.loadImage(
                        R.drawable.ic_vehicle_bike,
                        requireView().findViewById(R.id.imageViewVehicle),
                        null
                    )
                }
                VehicleType.THREE_WHEELER -> {
                    imageLoader.loadImage(
                        R.drawable.ic_vehicle_auto,
                        requireView().findViewById(R.id.imageViewVehicle),
                        null
                    )
                }
                VehicleType.LMV -> {
                    imageLoader.loadImage(
                        R.drawable.ic_vehicle_car,
                        requireView().findViewById(R.id.imageViewVehicle),
                        null
                    )
                }
                VehicleType.HGV -> {
                    imageLoader.loadImage(
                        R.drawable.ic_vehicle_truck,
                        requireView().findViewById(R.id.imageViewVehicle),
                        null
                    )
                }

            }
            vehicleType = it.vehicleType
            // When the nested details are absent, these four fields stay null. Save, challan and
            // reminders then fail at their `!!` uses.
            it.vehicleDetails?.let {
                vehicleNumber = it.registrationNo
                ownerName =  it.ownerName
                registrationNo =  it.registrationNo
                insuranceUpto =  it.insuranceUpto
            }
        }
    }

    private fun setUpToolbar() {
        requireView().findViewById<View>(R.id.toolbarContainer).findViewById<AppCompatTextView>(
            R.id.textViewTitleBack
        ).text =
            getString(R.string.screen_title_vehicle_info)
        requireView().findViewById<View>(R.id.toolbarContainer).findViewById<Toolbar>(R.id.toolbarTitleBack)
            .setNavigationOnClickListener {
                navigator.goBack()
            }
    }

    private fun setUpViewListener() {
        // Save, share and challan actions are wired once per `bindData` call; each handler reads
        // the fields filled by `bindVehicleData` at tap time.
        requireView().findViewById<ConstraintLayout>(R.id.layoutSave).setOnClickListener {
            addVehicleDataAndContinue()
        }
        requireView().findViewById<ConstraintLayout>(R.id.layoutShare).setOnClickListener {
            val message =
                "using ${getString(R.string.app_name)} app."
            this.shareVehicleDetails((getString(R.string.app_name)), message)
        }
        requireView().findViewById<AppCompatButton>(R.id.btnCheckChallan).setOnClickListener {
            // Every tap raises the session counter; the third tap resets it to 0 and takes the ad
            // path. Example: taps one and two navigate at once, tap three shows an interstitial
            // and navigates only when it closes, and tap four starts the count again at 1.
            session.setCheckChallanSearch(session.getCheckChallanSearch() + 1)
            if (session.getCheckChallanSearch() >= 3) {
                session.setCheckChallanSearch(0)
                showInterstitialAds(requireContext())
                showLoader()
                // The listener is attached after the load is requested, on whatever
                // `interstitialAd` instance the base class holds at this point.
                interstitialAd?.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        hideLoader()
                          // Hiding the loader before showing the ad keeps it from covering the
                          // interstitial.
                          interstitialAd?.show()
                    }
                    override fun onAdClosed() {
                        super.onAdClosed()
                        hideLoader()
                        // Navigation on the ad path happens only here, so the user reaches the
                        // challan screen only after dismissing the ad.
                        navigator.load(CheckChallanFragment::class.java)
                            .setBundle(
                                CheckChallanFragment.createBundle(
                                    vehicleNumber!!,
                                    vehicleType!!
                                )
                            )
                            .replace(true)
                    }

                    // A failed load shows a connection message and requests a new ad but does not
                    // navigate, so that tap ends on this screen.
                    override fun onAdFailedToLoad(errorCode: Int) {
                        super.onAdFailedToLoad(errorCode)
                        hideLoader()
                        navigator.showErrorMessage("Please check your internet connection")
                        showInterstitialAds(requireContext())
                    }

                    override fun onAdImpression() {
                        hideLoader()
                        super.onAdImpression()
                    }
                }
            } else {
                navigator.load(CheckChallanFragment::class.java)
                    .setBundle(
                        CheckChallanFragment.createBundle(
                            vehicleNumber!!,
                            vehicleType!!
                        )
                    )
                    .replace(true)
            }
            // Logs the counter after any reset, so it prints 0 on the ad path.
            DebugLog.d("session.checkchallan = ${session.getCheckChallanSearch()}")
        }
    }

    /**
     * The request carries only the registration number. Reminders are scheduled right after
     * sending, without waiting for the server's answer, so they are set even if the save later
     * fails.
     */
    private fun addVehicleDataAndContinue() {
        val addVehicleRequest = AddVehicleRequest(registrationNo = registrationNo!!)
        showLoader()
        viewModel.addVehicleDetails(addVehicleRequest)
        compareDatesForNotification()
    }

    /**
     * Both dates are compared as `yyyy-MM-dd` text. An expiry earlier than today gives one alarm a
     * minute from now. An expiry of today or later gives four alarms before it: 2, 5 and 15 days,
     * and one calendar month. For an expiry 10 days ahead, the 2- and 5-day alarms are in the
     * future, while the 15-day and one-month times have passed, and `AlarmManager` delivers past
     * triggers at once.
     */
    private fun compareDatesForNotification() {
        val currentDate = DateUtils.getCurrentDate(DateUtils.DateFormat.YYYY_MM_DD)
        if (!insuranceUpto.isNullOrBlank()) {
            if (!insuranceUpto.equals("NOT AVAILABLE",ignoreCase = true)) {
                val insuranceDate = DateUtils.format(
                    insuranceUpto!!,
                    DateUtils.DateFormat.DD_MMM_YYYY,
                    DateUtils.DateFormat.YYYY_MM_DD,
                    timeInZone = DateUtils.DateTimeZone.DEFAULT,
                    timeOutZone = DateUtils.DateTimeZone.DEFAULT
                )
                DebugLog.d("currentDate= $currentDate")
                DebugLog.d("insuranceDate= $insuranceDate")
                // Both dates are yyyy-MM-dd strings, so string order is date order
                if (currentDate.compareTo(insuranceDate) > 0) {
                    DebugLog.d("currentDate= greater")
                    val calendar = Calendar.getInstance()
                    calendar.time = DateUtils.getCurrentDate(timeZone = DateUtils.DateTimeZone.DEFAULT)
                    calendar.add(Calendar.MINUTE, 1)
                    createInsuranceNotification(calendar)
                } else {
                    DebugLog.d("insuranceDate= greater")
                    // Parsing a date-only pattern gives midnight in the default time zone, so each
                    // reminder is set for the start of its day.
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(insuranceDate)

                    val calendar = Calendar.getInstance()
                    calendar.time = date!!
                    calendar.add(Calendar.DATE, -2) // minus days from insurance date
                    createInsuranceNotification(calendar)
                    DebugLog.d("Date -2 : ${getDate(calendar)}")

                    // `Calendar.add` changes the calendar in place, so the time is reset to the
                    // expiry before each offset. Without the reset, the offsets would pile up to
                    // 2, 7, 22 days and so on.
                    calendar.time = date
                    calendar.add(Calendar.DATE, -5) // minus days from insurance date
                    createInsuranceNotification(calendar)
                    DebugLog.d("Date -5 : ${getDate(calendar)}")

                    calendar.time = date
                    calendar.add(Calendar.DATE, -15) // minus days from insurance date
                    createInsuranceNotification(calendar)
                    DebugLog.d("Date -15 : ${getDate(calendar)}")

                    calendar.time = date
                    // This steps back one calendar month, so the gap is 28 to 31 days depending on
                    // the month, though the log label says 30.
                    calendar.add(Calendar.MONTH, -1) // minus months from insurance date
                    createInsuranceNotification(calendar)
                    DebugLog.d("Date -30 : ${getDate(calendar)}")
                }
            }
        }
    }

    /**
     * `Calendar.MONTH` counts from 0, hence the +1. The numbers are not zero-padded, so a day or
     * month may print as one digit; the result is only used in logs.
     */
    private fun getDate(calendar: Calendar): String {
       return "${calendar.get(Calendar.DAY_OF_MONTH)}/${calendar.get(Calendar.MONTH).plus(1)}/${calendar.get(Calendar.YEAR)}"
    }

    private fun createInsuranceNotification(calendar: Calendar) {
        // Needs both `registrationNo` and `ownerName` non-null; the string resource takes them as
        // its two format arguments.
        pushNotification = getString(R.string.notification_vehicle_insurance_due_text,registrationNo!!,ownerName!!)
        val alarmIntent =
            Intent(requireContext().applicationContext, VehicleNotificationReceiver::class.java)
        alarmIntent.addCategory(Intent.CATEGORY_DEFAULT)
        alarmIntent.putExtra("PUSH_NOTIFICATION", pushNotification)
        // A PendingIntent whose intent equals this one apart from extras, with the same request
        // code, is the same PendingIntent, and setting it again replaces its earlier alarm. The
        // clock plus the alarm time keeps the alarms apart, also those of one save made in the same
        // millisecond. toInt() keeps only the low 32 bits of the milliseconds.
        val pendingIntent = PendingIntent.getBroadcast(
            requireContext(), (System.currentTimeMillis() + calendar.timeInMillis).toInt(), alarmIntent,
            PendingIntent.FLAG_ONE_SHOT
        )
        // RTC uses wall-clock time and does not wake the device, so a reminder due while the
        // device sleeps is delivered when it next wakes. On recent Android versions `set` may also
        // shift the delivery time.
        alarmManager.set(
            AlarmManager.RTC,
            calendar.timeInMillis,
            pendingIntent
        )
    }

    /**
     * Loads the banner into the `AdView` in this fragment's layout; any `AdListener` on that view
     * is left unchanged.
     */
    private fun loadGoogleBannerAds() {
        val googleAdRequest = AdRequest.Builder().build()
        requireView().findViewById<AdView>(R.id.adViewFrag).loadAd(googleAdRequest)
    }

    /**
     * Builds a Firebase dynamic link whose target path ends in `vehicleNumber`, then shortens it
     * asynchronously. The loader stays up until the completion callback hides it on either
     * outcome.
     */
    private fun shareVehicleDetails(title: String, desc: String) {
        showLoader()
        val shareLinkText = ("https://www.vehicleshare.example/$vehicleNumber")
        val dynamicLinkUri = FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLink(Uri.parse(shareLinkText))
            .setDomainUriPrefix("https://links.vehicleapp.example")
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder("com.galnovo.hyperlink")
                    .build()
            )
            .setIosParameters(
                DynamicLink.IosParameters.Builder("com.galnovo.hyperlink")
                    .setAppStoreId("YOUR_APP_STORE_ID")
                    .build()
            )
            .setGoogleAnalyticsParameters(
                DynamicLink.GoogleAnalyticsParameters.Builder()
                    .setSource(getString(R.string.label_share_app))
                    .setMedium(getString(R.string.label_share_app))
                    .setCampaign(getString(R.string.label_share_app))
                    .build()
            )
            .setSocialMetaTagParameters(
                DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(title)
                    .setDescription(desc)
                    .setImageUrl(
                        Uri.parse("http://203.0.113.10:8080/vehicle-check/download/icon.png?subDir=/logo/")
                    )
                    .build()
            )
            .setNavigationInfoParameters(
                DynamicLink.NavigationInfoParameters.Builder()
                    .setForcedRedirectEnabled(true)
                    .build()
            )
            .buildShortDynamicLink()
        (getActivity() ?: throw java.lang.NullPointerException()).let { hostActivity ->
            dynamicLinkUri
                .addOnCompleteListener(hostActivity) { task ->
                    if (task.isSuccessful) {
                        // A successful task is expected to carry a short link;
                        // `shareProfileIntent` receives it as non-null.
                        val shortLink = task.result?.shortLink
                        DebugLog.d("shortLink = $shortLink")
                        shareProfileIntent(title, shortLink!!)
                        hideLoader()
                    } else {
                        // On failure, only the exception message is logged and no share sheet
                        // opens.
                        DebugLog.d("share link ${task.exception?.message}")
                        hideLoader()
                    }
                }
        }
    }

    /**
     * The shared text is the resource message, then the vehicle number, a blank line and the short
     * link. The subject is `title`, and the system chooser is titled with the app name.
     */
    private fun shareProfileIntent(title: String, shortLink: Uri) {
        var shareMessage = getString(R.string.share_vehicle_message)
        shareMessage = "$shareMessage $vehicleNumber \n\n $shortLink"
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        DebugLog.e("shortLink = $shortLink")
        startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.app_name)))
    }
}
