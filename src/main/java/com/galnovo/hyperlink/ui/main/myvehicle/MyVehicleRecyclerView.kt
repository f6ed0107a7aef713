/*
 * Shows a vertical list of vehicle details inside a BaseRecyclerView by wiring a
 * LinearLayoutManager, a MyVehicleAdapter and a LinearLayoutScrollListener together in init. The
 * overrides return the same adapter and scroll listener instances that init attaches, so the base
 * class and the RecyclerView share one state. Listeners passed in here are forwarded straight to
 * the adapter.
 */
package com.galnovo.hyperlink.ui.main.myvehicle

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.elmelia.superadapter.BaseRecyclerView
import com.elmelia.superadapter.BaseRecyclerViewAdapter
import com.elmelia.superadapter.scrolllistener.BaseRecyclerViewScrollListener
import com.elmelia.superadapter.scrolllistener.LinearLayoutScrollListener
import com.elmelia.superadapter.viewholder.BaseViewHolder
import com.galnovo.hyperlink.data.model.response.VehicleDetailsResponse
import com.galnovo.hyperlink.util.imageloader.ImageLoader

class MyVehicleRecyclerView(inflater: LayoutInflater, parent: ViewGroup, imageLoader: ImageLoader) : BaseRecyclerView<VehicleDetailsResponse>(inflater, parent) {

    private val layoutManager = LinearLayoutManager(context)
    private val adapter = MyVehicleAdapter(imageLoader, context)
    /**
     * Built from the same layout manager and adapter instances that init attaches to the
     * recyclerView.
     */
    private val scrollListener = LinearLayoutScrollListener(layoutManager, adapter)

    init {
        recyclerView.run {
            // The this@ qualifier is needed because inside run a bare layoutManager or adapter
            // would name the RecyclerView's own property.
            layoutManager = this@MyVehicleRecyclerView.layoutManager
            adapter = this@MyVehicleRecyclerView.adapter
            setHasFixedSize(true)
            addOnScrollListener(scrollListener)
        }
    }

    override fun getAdapter(): BaseRecyclerViewAdapter<VehicleDetailsResponse, out BaseViewHolder<VehicleDetailsResponse>> = adapter

    override fun getScrollListener(): BaseRecyclerViewScrollListener = scrollListener

    fun setListener(listener: MyVehicleListener) {
        adapter.setListener(listener)
    }
    fun setOnDeleteListener(listener: MyVehicleListener) {
        adapter.setOnDeleteListener(listener)
    }

    override fun getDataNotFoundMessage() = "No vehicles found"

}
