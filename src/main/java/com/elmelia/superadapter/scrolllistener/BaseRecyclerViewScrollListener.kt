package com.elmelia.superadapter.scrolllistener

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells when the list has been scrolled to its end, so more items can be loaded.
 */
abstract class BaseRecyclerViewScrollListener : RecyclerView.OnScrollListener() {

    /**
     * Called once when the end is reached, and again only after reset().
     */
    var onLoadMore: (() -> Unit)? = null

    protected var endReached = false

    /**
     * BaseRecyclerView calls this whenever the items are replaced.
     */
    fun reset() {
        endReached = false
    }
}
