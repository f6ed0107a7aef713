/*
 * Shows the challan list for one vehicle. A caller builds the arguments with createBundle, and
 * bindData reads them back, loads a banner ad, sets up the toolbar and inserts a
 * ChallanRecyclerView into the container. It then picks a vehicle image by type and fires an
 * asynchronous Retrofit request. The request's callbacks hide the loader and switch between the
 * list container and the no-record layout, filling the list from a successful body. The pending
 * call is kept in a field so that onDestroyView can cancel it.
 */
package com.galnovo.hyperlink.ui.main.vehicleInfo.checkchallan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.data.model.response.ChallanDetail
import com.galnovo.hyperlink.di.fragment.FragmentComponent
import com.galnovo.hyperlink.ui.base.BaseFragment
import com.galnovo.hyperlink.ui.main.vehicleInfo.checkchallan.retrofit.ApiInterface
import com.galnovo.hyperlink.ui.main.vehicleInfo.checkchallan.retrofit.ServiceBuilder
import com.galnovo.hyperlink.util.setStatusBarColor
import com.galnovo.hyperlink.util.VehicleType
import com.galnovo.hyperlink.util.imageloader.ImageLoader
import com.galnovo.hyperlink.util.logging.DebugLog

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckChallanFragment : BaseFragment() {

    companion object {
        private const val BUNDLE_VEHICLE_NUMBER = "BUNDLE_VEHICLE_NUMBER"
        private const val BUNDLE_VEHICLE_TYPE = "BUNDLE_VEHICLE_TYPE"

        /**
         * Both keys are always written, because bindData casts each value to a non-null String and
         * would throw if either key were missing.
         */
        fun createBundle(regNo: String, vehicleType: String): Bundle {
            return Bundle().also {
                it.putString(BUNDLE_VEHICLE_NUMBER, regNo)
                it.putString(BUNDLE_VEHICLE_TYPE, vehicleType)
            }
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var rvChallan: ChallanRecyclerView
    private var vehicleType: String = ""
    private var vehicleNumber: String = ""
    /**
     * This holds the request in flight so that onDestroyView can cancel it, and it stays null
     * until callChallanAPI runs.
     */
    private var challanCall: Call<ChallanDetail>? = null

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun bindData() {
        requireActivity().setStatusBarColor(R.color.colorWhite, true)
        // The `as String` cast throws if the arguments or the key are absent, rather than yielding
        // null.
        vehicleNumber = arguments?.getString(BUNDLE_VEHICLE_NUMBER) as String
        vehicleType = arguments?.getString(BUNDLE_VEHICLE_TYPE) as String
        loadGoogleBannerAds()
        setUpToolbar()
        // The recycler is created before the request is sent, so onResponse can call replaceItems
        // on an initialized lateinit property.
        rvChallan = ChallanRecyclerView(LayoutInflater.from(requireContext()), requireView().findViewById(R.id.containerChallan))
        requireView().findViewById<FrameLayout>(R.id.containerChallan).addView(rvChallan.rootView)
        setVehicleImage()
        // The loader stays visible until one of the request callbacks calls hideLoader.
        showLoader()
        callChallanAPI()
    }

    override fun createLayout(): Int {
        return R.layout.check_challan_fragment
    }

    private fun callChallanAPI() {
        // Each call builds a new service and request, and the request is stored in the field
        // before enqueue so that cancellation covers this call.
        val apiInterface = ServiceBuilder.buildService(ApiInterface::class.java)
        val challanCall = apiInterface.checkChallan(vehicleNumber)
        this.challanCall = challanCall

        // The callbacks run after the request completes; once the view is gone they only hide the
        // loader.
        challanCall.enqueue(object : Callback<ChallanDetail> {
            override fun onResponse(call: Call<ChallanDetail>, response: Response<ChallanDetail>) {
                hideLoader()
                val view = view ?: return
                view.findViewById<FrameLayout>(R.id.containerChallan).visibility = View.VISIBLE
                view.findViewById<ConstraintLayout>(R.id.layoutNoRecordFound).visibility = View.GONE
                // A non-2xx response still shows the list container and hides the no-record
                // layout, so the list keeps whatever items it had; only a successful, non-null
                // body replaces them.
                if (response.isSuccessful) {
                    val challanDetail = response.body()
                    challanDetail?.run {
                        rvChallan.replaceItems(challanDetail.result)
                    }
                }
            }

            // Network errors end up here, and so does a cancellation from onDestroyView. In that
            // case the loader is hidden and the null-view check returns early.
            override fun onFailure(call: Call<ChallanDetail>, t: Throwable) {
                hideLoader()
                val view = view ?: return
                view.findViewById<ConstraintLayout>(R.id.layoutNoRecordFound).visibility = View.VISIBLE
                view.findViewById<FrameLayout>(R.id.containerChallan).visibility = View.GONE
                DebugLog.d("Error : ${t.message}")
            }
        })
    }

    override fun onDestroyView() {
        // Cancelling stops the request from finishing after the view is gone, and the callbacks'
        // null-view check handles any result that still arrives.
        challanCall?.cancel()
        super.onDestroyView()
    }

    /**
     * Both lookups go through toolbarContainer, so the title and the back navigation belong to the
     * included toolbar layout.
     */
    private fun setUpToolbar() {
        requireView().findViewById<View>(R.id.toolbarContainer).findViewById<AppCompatTextView>(R.id.textViewTitleBack)
                .also {
                    it.text = getString(R.string.screen_title_challan_detail)
                }
        requireView().findViewById<View>(R.id.toolbarContainer).findViewById<Toolbar>(R.id.toolbarTitleBack)
                .setNavigationOnClickListener{
                    navigator.goBack()
                }
    }

    private fun setVehicleImage() {
        // A type outside these four cases loads no image, and the image view keeps its layout
        // default.
        when (VehicleType.getFromTypeValue(vehicleType)) {
            VehicleType.TWO_WHEELER -> {
                imageLoader.loadImage(R.drawable.ic_vehicle_bike, requireView().findViewById(R.id.imageViewVehicle), null)
            }
            VehicleType.THREE_WHEELER -> {
                imageLoader.loadImage(R.drawable.ic_vehicle_auto, requireView().findViewById(R.id.imageViewVehicle), null)
            }
            VehicleType.LMV -> {
                imageLoader.loadImage(R.drawable.ic_vehicle_car, requireView().findViewById(R.id.imageViewVehicle), null)
            }
            VehicleType.HGV -> {
                imageLoader.loadImage(R.drawable.ic_vehicle_truck, requireView().findViewById(R.id.imageViewVehicle), null)
            }
        }
    }

    /**
     * Like the other helpers here, this uses requireView, so it only works once the fragment's
     * view exists, as it does when bindData calls it.
     */
    private fun loadGoogleBannerAds(){
        val adRequest = AdRequest.Builder().build()
        requireView().findViewById<AdView>(R.id.adViewFrag).loadAd(adRequest)
    }
}
