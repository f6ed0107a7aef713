package com.elmelia.superadapter.scrolllistener

import androidx.recyclerview.widget.RecyclerView

/**
 * The scroll listener a BaseRecyclerView's list registers.
 */
abstract class BaseRecyclerViewScrollListener : RecyclerView.OnScrollListener()
