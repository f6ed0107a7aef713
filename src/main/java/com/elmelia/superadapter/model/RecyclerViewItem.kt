package com.elmelia.superadapter.model

/**
 * An item shown by BaseRecyclerViewAdapter; the id tells items apart, e.g. when one is removed.
 */
interface RecyclerViewItem {
    fun getItemId(): String
}
