/*
 * Builds the challan list on BaseRecyclerView. A vertical LinearLayoutManager and a ChallanAdapter
 * are created with the view and installed on the base's recyclerView in init, and getAdapter hands
 * that same adapter back to the base class.
 */
package com.galnovo.hyperlink.ui.main.vehicleInfo.checkchallan

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.elmelia.superadapter.BaseRecyclerView
import com.elmelia.superadapter.BaseRecyclerViewAdapter
import com.elmelia.superadapter.scrolllistener.BaseRecyclerViewScrollListener
import com.elmelia.superadapter.viewholder.BaseViewHolder
import com.galnovo.hyperlink.data.model.response.ChallanList

class ChallanRecyclerView(inflater: LayoutInflater, parent: ViewGroup) :
    BaseRecyclerView<ChallanList>(inflater, parent) {

    private val layoutManager = LinearLayoutManager(context)
    private val adapter = ChallanAdapter()

    init {
        recyclerView.apply {
            layoutManager = this@ChallanRecyclerView.layoutManager
            adapter = this@ChallanRecyclerView.adapter
            // Tells RecyclerView that changes to the items never change its own size.
            setHasFixedSize(true)
        }
    }

    override fun getAdapter(): BaseRecyclerViewAdapter<ChallanList, out BaseViewHolder<ChallanList>> = adapter

    override fun getDataNotFoundMessage() = "No challan found"

    /**
     * Returning null gives the base class no scroll listener.
     */
    override fun getScrollListener(): BaseRecyclerViewScrollListener? = null
}
