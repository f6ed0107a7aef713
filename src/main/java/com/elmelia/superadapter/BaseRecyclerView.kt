package com.elmelia.superadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.elmelia.superadapter.model.RecyclerViewItem
import com.elmelia.superadapter.scrolllistener.BaseRecyclerViewScrollListener
import com.elmelia.superadapter.viewholder.BaseViewHolder
import com.galnovo.hyperlink.R

/**
 * A list with a message in place of it when there is nothing to show. rootView is inflated for
 * parent but not attached; the caller adds it. Subclasses set up recyclerView in their own init.
 */
abstract class BaseRecyclerView<T : RecyclerViewItem>(inflater: LayoutInflater, parent: ViewGroup) {

    val rootView: View = inflater.inflate(R.layout.layout_base_recycler_view, parent, false)
    val recyclerView: RecyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)!!
    val context: Context = rootView.context
    private val textViewMessage: AppCompatTextView =
        rootView.findViewById<AppCompatTextView>(R.id.textViewMessage)!!

    abstract fun getAdapter(): BaseRecyclerViewAdapter<T, out BaseViewHolder<T>>

    abstract fun getScrollListener(): BaseRecyclerViewScrollListener?

    abstract fun getDataNotFoundMessage(): String

    /**
     * Shows the list, or the data-not-found message when it is empty.
     */
    fun replaceItems(list: List<T>) {
        getAdapter().replaceItems(list)
        if (list.isEmpty()) {
            showMessage(getDataNotFoundMessage())
        } else {
            textViewMessage.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the data-not-found message once the last item is removed.
     */
    fun removeItem(item: RecyclerViewItem) {
        getAdapter().removeItem(item)
        if (getAdapter().itemCount == 0) {
            showMessage(getDataNotFoundMessage())
        }
    }

    fun showMessage(message: String) {
        textViewMessage.text = message
        textViewMessage.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }
}
