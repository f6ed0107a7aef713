package com.galnovo.hyperlink.util

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import kotlin.math.abs

/**
 * Makes list rows swipeable and keeps each row's open or closed state by id across rebinds.
 *
 * A row layout holds the action area as its first child and the foreground row as its last one.
 * Dragging or flinging the foreground to the left opens the row (the foreground moves left by the
 * width of the action area); to the right closes it.
 */
class ViewBinderHelper {

    private val layouts = HashMap<String, ViewGroup>()
    private val openIds = HashSet<String>()
    private var openOnlyOne = false

    /**
     * When true, opening one row closes every other open row.
     */
    fun setOpenOnlyOne(openOnlyOne: Boolean) {
        this.openOnlyOne = openOnlyOne
    }

    fun bind(layout: ViewGroup, id: String) {
        // A recycled layout may still be stored under the id of the row it showed before.
        layouts.values.remove(layout)
        layouts[id] = layout
        val foreground = layout.getChildAt(layout.childCount - 1)
        foreground.animate().cancel()
        foreground.translationX = 0f
        if (id in openIds) {
            // The action area's width is known only once the row is laid out.
            layout.doOnLayout {
                if (layouts[id] === layout && id in openIds) {
                    foreground.translationX = -layout.getChildAt(0).width.toFloat()
                }
            }
        }
        foreground.setOnTouchListener(SwipeTouchListener(layout, id))
    }

    private fun setOpen(id: String, open: Boolean) {
        if (open) {
            if (openOnlyOne) {
                openIds.filter { it != id }.forEach { setOpen(it, false) }
            }
            openIds.add(id)
        } else {
            openIds.remove(id)
        }
        layouts[id]?.let { layout ->
            val target = if (open) -layout.getChildAt(0).width.toFloat() else 0f
            layout.getChildAt(layout.childCount - 1).animate().translationX(target).setDuration(200).start()
        }
    }

    /**
     * Moves the foreground with horizontal drags and leaves taps and vertical scrolls to the row
     * and the list.
     */
    private inner class SwipeTouchListener(private val layout: ViewGroup, private val id: String) :
        View.OnTouchListener {

        private var dragging = false
        private var flung = false

        private val gestureDetector =
            GestureDetector(layout.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                    if (!dragging && abs(distanceX) > abs(distanceY)) {
                        dragging = true
                        layout.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    if (dragging) {
                        val foreground = layout.getChildAt(layout.childCount - 1)
                        val maxOffset = layout.getChildAt(0).width.toFloat()
                        foreground.translationX = (foreground.translationX - distanceX).coerceIn(-maxOffset, 0f)
                    }
                    return dragging
                }

                override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    if (abs(velocityX) <= abs(velocityY)) return false
                    flung = true
                    setOpen(id, velocityX < 0)
                    return true
                }
            })

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val wasDragging = dragging
            gestureDetector.onTouchEvent(event)
            if (dragging && !wasDragging) {
                // The row stops tracking the gesture as a tap or long press.
                val cancel = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL }
                view.onTouchEvent(cancel)
                cancel.recycle()
            }
            val consumed = dragging
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                if (dragging && !flung) {
                    // Settles on the side the row was dragged past half of.
                    setOpen(id, view.translationX < -layout.getChildAt(0).width / 2f)
                }
                dragging = false
                flung = false
            }
            return consumed
        }
    }
}
