package com.elmelia.superadapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Shows the item in this holder's views; called on every (re)bind.
     */
    abstract fun bind(item: T)
}
