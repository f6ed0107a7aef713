/*
 * One challan record from a Gson response that also implements RecyclerViewItem, so a list adapter
 * can display it directly.
 */
package com.galnovo.hyperlink.data.model.response

import com.elmelia.superadapter.model.RecyclerViewItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChallanList(
    @field:Expose
    @field:SerializedName("challan_no")
    val challan_no: String,
    @field:Expose
    @field:SerializedName("amount")
    val amount: Int? = 0,
    @field:Expose
    @field:SerializedName("status")
    val status: String? = "",
    @field:Expose
    @field:SerializedName("date_time")
    val dateTime: String? = "",
    @field:Expose
    @field:SerializedName("payment_date")
    val payment_date: String? = null,
) : RecyclerViewItem {

    /**
     * The challan number serves as the item id, so two records with the same number share an id.
     */
    override fun getItemId(): String {
        return challan_no.toString()
    }

}
