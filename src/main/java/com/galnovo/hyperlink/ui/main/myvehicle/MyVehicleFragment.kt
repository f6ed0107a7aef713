/*
 * Shows the signed-in user's profile summary above a list of their vehicles, and lets the user add
 * or edit the profile, open a vehicle's details or delete a vehicle. The view model's results
 * drive the screen in a fixed order. bindData shows the loader and requests the profile. The
 * profile result, success or failure, then requests the vehicle list. The list result hides the
 * loader, replaces the stored vehicles and fills the list, while connection errors fall back to
 * the stored copy. The session's user and profile-added flag are the shared state that
 * manageLayouts and bindUserData read.
 */
package com.galnovo.hyperlink.ui.main.myvehicle

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.ads.AdListener
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.data.StatusCode
import com.galnovo.hyperlink.data.model.base.ResponseBody
import com.galnovo.hyperlink.data.model.request.DeleteVehicleRequest
import com.galnovo.hyperlink.data.model.response.User
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse
import com.galnovo.hyperlink.di.fragment.FragmentComponent
import com.galnovo.hyperlink.eventbus.EventBusSubscriber
import com.galnovo.hyperlink.eventbus.event.AddProfileSuccessEvent
import com.galnovo.hyperlink.eventbus.event.VehicleAddEvent
import com.galnovo.hyperlink.ui.base.BaseFragment
import com.galnovo.hyperlink.ui.base.IsolatedActivity
import com.galnovo.hyperlink.ui.main.addprofile.AddProfileFragment
import com.galnovo.hyperlink.ui.main.vehicleInfo.VehicleInfoFragment
import com.galnovo.hyperlink.util.DialogUtils
import com.galnovo.hyperlink.util.NetworkConnection
import com.galnovo.hyperlink.util.imageloader.ImageLoader
import com.galnovo.hyperlink.util.logging.DebugLog
import com.galnovo.hyperlink.util.setStatusBarColor

import java.net.ConnectException
import java.net.SocketException

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyVehicleFragment : BaseFragment(), MyVehicleListener {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var eventBusSubscriber: EventBusSubscriber

    /**
     * Assigned only in bindData, yet the observers registered in onCreate call into it, so they
     * assume bindData has run before any list value is delivered.
     */
    private lateinit var rvMyVehicle: MyVehicleRecyclerView
    private var vehicleDetails: VehicleDetailsResponse? = null
    private lateinit var viewModel: MyVehicleViewModel
    /**
     * Built in onCreate and read later to choose between showing an ad or navigating directly, and
     * to pick the image loader's last argument.
     */
    private lateinit var networkConnection: NetworkConnection

    override fun createLayout(): Int = R.layout.fragment_my_vehicle

    override fun inject(fragmentComponent: FragmentComponent) = fragmentComponent.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ConnectivityManager comes from the activity, so the connection check reflects the
        // device state rather than anything tied to this fragment's view.
        val connectivityManager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkConnection = NetworkConnection(connectivityManager)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(MyVehicleViewModel::class.java)
        // The observers use the fragment itself as lifecycle owner, so they are attached once per
        // fragment instance rather than once per created view.
        observeLiveData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Subscribes to the event bus so the two @Subscribe handlers at the bottom receive their
        // events; the matching unregister call is in onDestroy.
        eventBusSubscriber.register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        eventBusSubscriber.unregister(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Order matters here. manageLayouts first shows the layout implied by the cached session
     * before any network reply arrives. The list view is created and attached before the profile
     * request, because the requests that follow end up calling rvMyVehicle.
     */
    override fun bindData() {
        requireActivity().setStatusBarColor(R.color.colorWhite, true)

        manageLayouts()

        // The same fragment receives both item clicks and delete requests from the list view.
        rvMyVehicle = MyVehicleRecyclerView(layoutInflater, requireView().findViewById(R.id.containerMyVehicle), imageLoader)
        rvMyVehicle.setListener(this)
        rvMyVehicle.setOnDeleteListener(this)

        requireView().findViewById<FrameLayout>(R.id.containerMyVehicle).addView(rvMyVehicle.rootView)

        setUpToolbar()
        setUpViewListener()

        // Set animation
        val fadeInAnimation =
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.fade_transition_animation
            )
        requireView().findViewById<ConstraintLayout>(R.id.layoutProfile).animation = fadeInAnimation

        // The loader shown here stays up through the profile request and is hidden only when the
        // vehicle list responds, so it covers both calls.
        showLoader()
        viewModel.getUserProfile()
    }

    /**
     * The list and profile streams take separate success and failure callbacks, and both failure
     * callbacks return false. The delete stream is observed with a success callback only.
     */
    private fun observeLiveData() {
        viewModel.vehicleListLiveData
            .observe(
                this,
                this::vehicleListSuccessResponse,
                this::vehicleListFailureResponse
            )
        viewModel.userProfileLiveData
            .observe(
                this,
                this::userProfileSuccessResponse,
                this::userProfileFailureResponse
            )
        viewModel.deleteVehicleLiveData.observe(this, this::deleteVehicleSuccessResponse)

        // Stored vehicles replace the list only when at least one exists, so an empty store leaves
        // the "No Vehicle found" message in place.
        viewModel.vehicleListLiveDataLocal.observe(this, object : Observer<List<VehicleDetailsResponse>> {
            override fun onChanged(it: List<VehicleDetailsResponse>?) {
                if (!it.isNullOrEmpty()) {
                    rvMyVehicle.replaceItems(it)
                }
            }
        })
    }

    /**
     * On SUCCESS the returned user is saved to the session, and a non-null name marks the profile
     * as added. This method only ever sets the flag to true. Otherwise the views are rebuilt from
     * whatever user the session already holds and the server message is shown. Either way the
     * vehicle list is requested afterwards.
     */
    private fun userProfileSuccessResponse(response: ResponseBody<User>) {

        if (response.responseCode == StatusCode.SUCCESS) {
            // A SUCCESS reply with null data throws here.
            val user = response.data!!
            if (user.name != null) {
                session.setProfileAdded(true)
            }
            session.setUser(user)
            manageLayouts()
            bindUserData()
        } else {
            manageLayouts()
            bindUserData()
            navigator.showErrorMessage(response.message)
        }
        viewModel.getMyVehicleList()
    }


    /**
     * The vehicle list is requested even when the profile call fails. Only connect or socket
     * errors rebuild the profile views from the cached session user; other errors leave the layout
     * as bindData set it.
     */
    private fun userProfileFailureResponse(error: Throwable): Boolean {
        viewModel.getMyVehicleList()
        if (error is ConnectException || error is SocketException) {
            manageLayouts()
            bindUserData()
        }
        return false;
    }

    /**
     * The stored vehicles are deleted before the code checks the response. A non-SUCCESS reply, or
     * a SUCCESS reply with null data, therefore leaves the store empty, and a non-SUCCESS reply
     * only logs the list's not-found message.
     */
    private fun vehicleListSuccessResponse(response: ResponseBody<List<VehicleDetailsResponse>>) {
        hideLoader()
        viewModel.deleteAllVehicle()
        if (response.responseCode == StatusCode.SUCCESS) {
            val data = response.data
            if (data != null) {
                rvMyVehicle.replaceItems(data);
                viewModel.saveDataIntoDB(data)
            }
        } else {
            DebugLog.d(rvMyVehicle.getDataNotFoundMessage())
        }
    }

    /**
     * The message is shown first. For connect or socket errors the stored list is then requested,
     * and if it is non-empty the observer in onCreate replaces the message with those vehicles.
     */
    private fun vehicleListFailureResponse(error: Throwable): Boolean {
        hideLoader()
        rvMyVehicle.showMessage("No Vehicle found");

        if (error is ConnectException || error is SocketException) {
            viewModel.getMyVehicleListFromDB()
            navigator.showErrorMessage("Connect to internet")
        }
        return false
    }

    /**
     * The item has already been removed from the list before the request is sent, so a non-SUCCESS
     * reply leaves it removed and shows nothing.
     */
    private fun deleteVehicleSuccessResponse(response: ResponseBody<Any>) {
        hideLoader()
        if (response.responseCode == StatusCode.SUCCESS) {
            navigator.showSuccessMessage(response.message)
        }
    }

    /**
     * Reads from the session rather than from a response, so it serves the fresh-profile path, the
     * cached fallback and the profile-added event alike. The phone number is shown with the
     * country-code label string in front of it.
     */
    private fun bindUserData() {
        val user: User? = session.getUser()
        if (user != null) {
            requireView().findViewById<AppCompatTextView>(R.id.textViewOwnerName).text =
                user.name
            requireView().findViewById<AppCompatTextView>(R.id.textViewEmail).text =
                user.email
            requireView().findViewById<AppCompatTextView>(R.id.textViewPhoneNo).text =
                getString(R.string.label_country_code_india) + user.phone
            requireView().findViewById<AppCompatTextView>(R.id.textViewLicenceNo).text =
                user.license_number
            if (user.photo != null) {
                // The photo URL is the same in both branches; only the last argument passed to the
                // image loader changes with connectivity.
                if (networkConnection.isInternetAvailable) {
                    imageLoader.loadImage(session.getUser()?.photo!!, requireView().findViewById(R.id.imageViewUser), null, true)
                } else {
                    imageLoader.loadImage(session.getUser()?.photo!!, requireView().findViewById(R.id.imageViewUser), null, false)
                }
            }
        }
    }

    private fun setUpToolbar() {
        requireView().findViewById<AppCompatTextView>(R.id.textViewTitleBack).text =
                getString(R.string.screen_title_my_vehicle)
        requireView().findViewById<Toolbar>(R.id.toolbarTitleBack).setNavigationOnClickListener {
            navigator.goBack()
        }
    }

    private fun setUpViewListener() {
        // Both buttons open the profile screen as an added fragment; the bundle flag is false for
        // adding a profile and true for editing one.
        requireView().findViewById<AppCompatButton>(R.id.buttonAddProfile).setOnClickListener {
            navigator
                    .load(AddProfileFragment::class.java)
                    .setBundle(AddProfileFragment.createBundle(false))
                    .add(true)
        }

        requireView().findViewById<AppCompatImageView>(R.id.imageViewEdit).setOnClickListener {
            navigator
                    .load(AddProfileFragment::class.java)
                    .setBundle(AddProfileFragment.createBundle(true))
                    .add(true)
        }
    }

    /**
     * The details group and the edit icon are shown together, and the add button shows exactly
     * when they are hidden. All three depend only on the session's profile-added flag.
     */
    private fun manageLayouts() {
        if (session.isProfileAdded()) {
            requireView().findViewById<Group>(R.id.groupProfileDetails).isVisible = true
            requireView().findViewById<AppCompatButton>(R.id.buttonAddProfile).isVisible = false
            requireView().findViewById<AppCompatImageView>(R.id.imageViewEdit).isVisible = true
        } else {
            requireView().findViewById<AppCompatButton>(R.id.buttonAddProfile).isVisible = true
            requireView().findViewById<Group>(R.id.groupProfileDetails).isVisible = false
            requireView().findViewById<AppCompatImageView>(R.id.imageViewEdit).isVisible = false
        }
    }

    /**
     * When online, an interstitial ad is requested and the loader is shown. The listener then
     * opens the vehicle details only after the ad is closed. If the ad fails to load, the user
     * sees an error, another ad is requested and no navigation happens. When offline, the details
     * screen opens at once with the same bundle.
     */
    override fun onVehicleClicked(item: VehicleDetailsResponse) {
        if (networkConnection.isInternetAvailable) {
            showInterstitialAds(requireContext())

            showLoader()
            // The listener is set after showInterstitialAds returns, on whatever interstitialAd
            // holds at that point.
            interstitialAd?.adListener = object : AdListener(){
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    interstitialAd?.show()
                    hideLoader()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    hideLoader()
                    navigator
                        .loadActivity(IsolatedActivity::class.java)
                        .setPage(VehicleInfoFragment::class.java)
                        .addBundle(VehicleInfoFragment.createBundle(item))
                        .start()
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    hideLoader()
                    navigator.showErrorMessage("Please check your internet connection")
                    showInterstitialAds(requireContext())
                }
            }
        }else {
            navigator
                .loadActivity(IsolatedActivity::class.java)
                .setPage(VehicleInfoFragment::class.java)
                .addBundle(VehicleInfoFragment.createBundle(item))
                .start()
        }
    }

    /**
     * Asks for confirmation first. On yes, the item is removed from the list before the delete
     * request goes out. The request carries "0" and the registration number as text, and a null
     * registrationNo becomes the string "null" through Kotlin's nullable toString.
     */
    override fun onDeleteListener(item: VehicleDetailsResponse) {
        DialogUtils.showAlertDialog(
            context = requireContext(),
            title = getString(R.string.dialog_delete_vehicle_info),
            message = getString(R.string.dialog_remove_vehicle_info),
            positiveButtonText = getString(R.string.dialog_button_yes),
            negativeButtonText = getString(R.string.dialog_button_no),
            onPositiveButtonClicked = {
                rvMyVehicle.removeItem(item)
                val deleteVehicleRequest =
                        DeleteVehicleRequest(
                            "0",
                            item.vehicleDetails?.registrationNo.toString()
                        )
                viewModel.deleteVehicle(request = deleteVehicleRequest)
            },
            onNegativeButtonClicked = {
                it.dismiss()
            }
        )
    }

    /**
     * Only shows a saved message; the vehicle list is not reloaded here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVehicleEditEvent(event: VehicleAddEvent) {
        navigator.showSuccessMessage(getString(R.string.label_vehicle_info_saved_successfully))
    }

    /**
     * Refreshes the layout and profile views from the session, so they reflect the newly saved
     * profile without a new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddProfileSuccessEvent(event: AddProfileSuccessEvent) {
        navigator.showSuccessMessage(getString(R.string.label_profile_added_successfully))
        manageLayouts()
        bindUserData()
    }

}
