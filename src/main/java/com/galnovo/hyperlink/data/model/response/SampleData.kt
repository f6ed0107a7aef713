/*
 * Holds a single name and implements RecyclerViewItem for use in adapter-driven lists.
 */
package com.galnovo.hyperlink.data.model.response

import com.elmelia.superadapter.model.RecyclerViewItem

data class SampleData(
    val name: String

) : RecyclerViewItem {
    override fun getItemId(): String {
        return ""
    }
}
