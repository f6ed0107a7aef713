/*
 * Shows vehicle details as label/value rows. Each position takes a label from list, finds the map
 * key equal to it ignoring case, and writes the label and that key's value into the row. The inner
 * ViewHolder uses the adapter's context to attach a fade animation to each new row.
 */
package com.galnovo.hyperlink.ui.main.vehicleInfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.galnovo.hyperlink.R

class VehicleInfoAdapter(private val context: Context, private val map: Map<String, String>, private val list: List<String>) :
    RecyclerView.Adapter<VehicleInfoAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_vehicle_info, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = map.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entry = list[position]

        // The key scan runs list.size times, and every pass binds the same values. If several keys
        // match ignoring case, the last one in map order wins. For example, entry "Model" with key
        // "MODEL" shows label "Model" and map["MODEL"].
        for (i in 1..list.size) {
            for (key in map.keys) {
                if (entry.equals(key, true)) {
                    holder.bind(entry, map[key]!!)
                }
            }
        }
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * These lookups are nullable, so if the layout lacks either id, bind skips that view
         * through its safe calls.
         */
        private val tvLabel: AppCompatTextView? = itemView.findViewById<AppCompatTextView>(R.id.textViewLabel)
        private val edtInfo: AppCompatEditText? = itemView.findViewById<AppCompatEditText>(R.id.textViewVehicleInfo)
        /**
         * This field is non-null, so a layout without llayoutContainer throws as soon as the
         * holder is built.
         */
        private val layoutContainer: LinearLayout = itemView.findViewById<LinearLayout>(R.id.llayoutContainer)

        init {
            layoutContainer.animation = AnimationUtils.loadAnimation(context, R.anim.fade_transition_animation)
        }

        fun bind(vehicleLabel: String, vehicleLabelInfo: String) {
            tvLabel?.text = vehicleLabel
            edtInfo?.setText(vehicleLabelInfo)
        }
    }
}
