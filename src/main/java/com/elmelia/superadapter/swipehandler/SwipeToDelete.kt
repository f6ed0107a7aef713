/*
 * Swipe callback that, on swipe, notifies the adapter that the swiped row's position was removed;
 * the backing data is not changed here.
 */
package com.elmelia.superadapter.swipehandler

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

open class SwipeToDelete(private val context: Context, private val adapter: RecyclerView.Adapter<*>) : BaseSwipeToDeleteCallback(context) {
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.notifyItemRemoved(viewHolder.adapterPosition)
    }
}
