/*
 * Binds vehicle records into swipeable list rows: each row shows owner, registration and insurance
 * text, plus a picture chosen by vehicle type. A single ViewBinderHelper keyed by item id tracks
 * swipe state for every row, and setOpenOnlyOne(true) in init asks it to keep one row open at a
 * time. Row taps and background taps go to two separately settable listeners. These are read when
 * the tap happens, so they can be set before or after binding.
 */
package com.galnovo.hyperlink.ui.main.myvehicle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.elmelia.superadapter.BaseRecyclerViewAdapter
import com.elmelia.superadapter.viewholder.BaseViewHolder
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse
import com.galnovo.hyperlink.util.VehicleType
import com.galnovo.hyperlink.util.ViewBinderHelper
import com.galnovo.hyperlink.util.imageloader.ImageLoader
import kotlinx.android.synthetic.main.my_vehicle_list_item.view.*

class MyVehicleAdapter(
    private val imageLoader: ImageLoader,
    private val context: Context
) : BaseRecyclerViewAdapter<VehicleDetailsResponse, MyVehicleAdapter.MyVehicleViewHolder>() {

    // Shared by every holder, so swipe state is kept outside the recycled views.
    private val binderHelper = ViewBinderHelper()
    // Row taps call only onVehicleClicked on listener, and background taps call only
    // onDeleteListener on onDeleteListener, although both fields use the same interface.
    private var listener: MyVehicleListener? = null
    private var onDeleteListener: MyVehicleListener? = null

    init {
        binderHelper.setOpenOnlyOne(true)
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): MyVehicleViewHolder = MyVehicleViewHolder(
        inflater.inflate(R.layout.my_vehicle_list_item, parent, false)
    )

    fun setListener(listener: MyVehicleListener) {
        this.listener = listener
    }

    fun setOnDeleteListener(onDeleteListener: MyVehicleListener) {
        this.onDeleteListener = onDeleteListener
    }

    inner class MyVehicleViewHolder(view: View) : BaseViewHolder<VehicleDetailsResponse>(view) {

        override fun bind(item: VehicleDetailsResponse) {
            // Swipe state is keyed by the vehicle shown there, so it moves with it.
            binderHelper.bind(itemView.swipe_layout, item.getItemId())

            // A freshly loaded fade animation is attached on every bind, including each rebind of
            // a recycled row.
            itemView.containerMyVehicle.setAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.fade_transition_animation
                )
            )
            // A null vehicleDetails sets null text on all three views, which leaves them blank
            // rather than failing.
            itemView.textViewOwnerName.text = item.vehicleDetails?.ownerName
            itemView.textViewVehicleNumber.text = item.vehicleDetails?.registrationNo
            itemView.tvInsuranceDate.text = item.vehicleDetails?.insuranceUpto

            // Any type not matched below clears imageViewVehicle, so a reused row shows no other
            // vehicle's picture.
            when (VehicleType.getFromTypeValue(item.vehicleType)) {
                VehicleType.TWO_WHEELER -> {
                    imageLoader.loadImage(
                        R.drawable.ic_vehicle_bike_with_bg,
                        itemView.imageViewVehicle,
                        null
                    )
                }

                VehicleType.THREE_WHEELER -> {
                    imageLoader.loadImage(
                        R.drawable.ic_vehicle_auto_with_bg,
                        itemView.imageViewVehicle,
                        null
                    )
                }

                VehicleType.LMV -> {
                    imageLoader.loadImage(
                        R.drawable.ic_vehicle_car_with_bg,
                        itemView.imageViewVehicle,
                        null
                    )
                }

                VehicleType.HGV -> {
                    imageLoader.loadImage(
                        R.drawable.ic_vehicle_truck_with_bg,
                        itemView.imageViewVehicle,
                        null
                    )
                }

                else -> {
                    itemView.imageViewVehicle.setImageDrawable(null)
                }
            }

            // Handlers are replaced on every bind, so a recycled row reports the item it currently
            // shows, not the one it showed before.
            itemView.containerMyVehicle.setOnClickListener {
                listener?.onVehicleClicked(item)
            }

            // The background view acts as the delete trigger and hands the same bound item to
            // onDeleteListener.
            itemView.viewBackground.setOnClickListener {
                onDeleteListener?.onDeleteListener(item)
            }
        }
    }
}
