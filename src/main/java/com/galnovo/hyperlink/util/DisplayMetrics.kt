package com.galnovo.hyperlink.util

import android.content.res.Resources

object DisplayMetrics {

    /**
     * Uses the system density, so it needs no context. For example, 2dp gives 4px at density 2.
     */
    fun convertDpToPixel(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
