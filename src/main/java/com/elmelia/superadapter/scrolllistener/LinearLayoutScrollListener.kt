package com.elmelia.superadapter.scrolllistener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener for a list laid out by a LinearLayoutManager over the given adapter.
 */
class LinearLayoutScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val adapter: RecyclerView.Adapter<*>
) : BaseRecyclerViewScrollListener()
