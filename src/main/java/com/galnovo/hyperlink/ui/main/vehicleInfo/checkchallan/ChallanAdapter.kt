/*
 * Renders each ChallanList item as a row_challan row showing its status, amount, challan number,
 * challan date and payment date. DateUtils rewrites both dates from SERVER_DATE_TIME into
 * TRANSACTION_HISTORY_DATE_TIME, with the default time zone on both sides.
 */
package com.galnovo.hyperlink.ui.main.vehicleInfo.checkchallan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.elmelia.superadapter.BaseRecyclerViewAdapter
import com.elmelia.superadapter.viewholder.BaseViewHolder
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.data.model.response.ChallanList
import com.galnovo.hyperlink.util.DateUtils

class ChallanAdapter : BaseRecyclerViewAdapter<ChallanList, ChallanAdapter.ChallanViewHolder>() {

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ChallanViewHolder {
        val view = inflater.inflate(R.layout.row_challan, parent, false)
        return ChallanViewHolder(view)
    }

    inner class ChallanViewHolder(view: View) : BaseViewHolder<ChallanList>(view) {
        override fun bind(item: ChallanList) {
            // Views are looked up by id on every bind rather than cached in the holder.
            var txtStatus = itemView.findViewById<AppCompatTextView>(R.id.txtStatus)
            txtStatus.text = item.status

            var totAmount = item.amount
            // dateTime is required here, so a null value throws and the rest of the row is left
            // unbound.
            val challanDate = item.dateTime!!
            val finalChallanDate = DateUtils.format(
                challanDate,
                DateUtils.DateFormat.SERVER_DATE_TIME,
                DateUtils.DateFormat.TRANSACTION_HISTORY_DATE_TIME,
                DateUtils.DateTimeZone.DEFAULT, DateUtils.DateTimeZone.DEFAULT
            )
            var txtChallanDate = itemView.findViewById<AppCompatTextView>(R.id.txtChallanDate)
            txtChallanDate.text = finalChallanDate

            var txtAmount = itemView.findViewById<AppCompatTextView>(R.id.txtAmount)
            // The string template prints the amount's toString as it is, with no currency or
            // number formatting.
            txtAmount.text = "$totAmount"

            val tvChallanNo = itemView.findViewById<AppCompatTextView>(R.id.tvChallanNo)
            tvChallanNo.text = item.challan_no

            // A null payment_date is shown as unpaid, and a present one gets the same conversion
            // as the challan date. The text is set in both branches so that a recycled row never
            // keeps a previous item's payment date.
            if (item.payment_date != null) {
                val paymentDate = item.payment_date!!
                val finalPaymentDate = DateUtils.format(
                    paymentDate,
                    DateUtils.DateFormat.SERVER_DATE_TIME,
                    DateUtils.DateFormat.TRANSACTION_HISTORY_DATE_TIME,
                    DateUtils.DateTimeZone.DEFAULT, DateUtils.DateTimeZone.DEFAULT
                )
                itemView.findViewById<AppCompatTextView>(R.id.txtPaymentDate).text =
                    finalPaymentDate
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.txtPaymentDate).text ="Payment Pending"
            }
        }
    }
}
