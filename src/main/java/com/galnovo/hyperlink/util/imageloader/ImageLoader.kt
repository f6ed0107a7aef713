package com.galnovo.hyperlink.util.imageloader

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Loads images into ImageViews with Glide, tied to the lifecycle of the view's screen.
 */
class ImageLoader(private val context: Context) {

    enum class Transformation {
        /** Crops to fill the view, with 8dp rounded corners. */
        CENTER_CROP_WITH_RADIUS_8
    }

    fun loadImage(@DrawableRes res: Int, imageView: ImageView, transformation: Transformation?) {
        Glide.with(imageView)
            .load(res)
            .apply(getRequestOptions(transformation))
            .into(imageView)
    }

    /**
     * The url may also be a local file path. When isOnline is false only Glide's cache is read, so
     * an image never loaded before leaves the view as it was.
     */
    fun loadImage(
        url: String,
        imageView: ImageView,
        transformation: Transformation?,
        isOnline: Boolean = true
    ) {
        Glide.with(imageView)
            .load(url)
            .apply(getRequestOptions(transformation).onlyRetrieveFromCache(!isOnline))
            .into(imageView)
    }

    private fun getRequestOptions(transformation: Transformation?): RequestOptions =
        when (transformation) {
            Transformation.CENTER_CROP_WITH_RADIUS_8 ->
                RequestOptions().transform(CenterCrop(), RoundedCorners(dpToPx(8f)))
            null -> RequestOptions()
        }

    private fun dpToPx(dp: Float): Int = (dp * context.resources.displayMetrics.density).toInt()
}
