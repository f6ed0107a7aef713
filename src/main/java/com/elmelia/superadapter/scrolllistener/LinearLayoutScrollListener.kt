package com.elmelia.superadapter.scrolllistener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reaches the end when, scrolling down, the last item of the adapter becomes visible.
 */
class LinearLayoutScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val adapter: RecyclerView.Adapter<*>
) : BaseRecyclerViewScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || endReached) return
        if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
            endReached = true
            onLoadMore?.invoke()
        }
    }
}
