/*
 * Keeps its own ArrayList of items and binds a row by handing the item at that row's position to
 * the holder's bind. replaceItems swaps the whole content and redraws every row, while removeItem
 * drops a single row matched by id and notifies only that position.
 */
package com.elmelia.superadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmelia.superadapter.model.RecyclerViewItem
import com.elmelia.superadapter.viewholder.BaseViewHolder

/**
 * Holds the list's items and binds each to its view holder.
 */
abstract class BaseRecyclerViewAdapter<T : RecyclerViewItem, VH : BaseViewHolder<T>> : RecyclerView.Adapter<VH>() {

    private val items = ArrayList<T>()

    abstract fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        getViewHolder(LayoutInflater.from(parent.context), parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun replaceItems(list: List<T>) {
        items.clear()
        // addAll copies the elements into the adapter's list, so later changes to the caller's
        // list do not change what is shown.
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Removes the first item with the same id.
     */
    fun removeItem(item: RecyclerViewItem) {
        val position = items.indexOfFirst { it.getItemId() == item.getItemId() }
        // An id that is not in the list leaves both the items and the view unchanged.
        if (position < 0) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }
}
