package com.elmelia.superadapter.scrolllistener

import androidx.recyclerview.widget.RecyclerView

/**
 * The scroll listener that a BaseRecyclerView subclass hands out from getScrollListener().
 */
abstract class BaseRecyclerViewScrollListener : RecyclerView.OnScrollListener()
