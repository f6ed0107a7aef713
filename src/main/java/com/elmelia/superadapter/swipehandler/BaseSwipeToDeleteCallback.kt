package com.elmelia.superadapter.swipehandler

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe-left-to-delete for a list; rows cannot be moved. Subclasses handle the swipe in onSwiped.
 * The context is not used; this base draws nothing of its own.
 */
abstract class BaseSwipeToDeleteCallback(@Suppress("UNUSED_PARAMETER") context: Context) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false
}
