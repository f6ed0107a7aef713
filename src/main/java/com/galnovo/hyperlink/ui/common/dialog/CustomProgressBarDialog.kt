/*
 * A full-screen loading dialog that cannot be cancelled by the user and plays a Lottie animation
 * while it loads an AdMob native ad into a template view. The ad loader is built in onCreateView.
 * A loaded ad shows the ad container, a failed load requests again, and an impression sets
 * isImpressionAdded and notifies the AdsImpression listener. Callers chain setListener before
 * show. Both show and dismiss allow state loss, so the dialog can be opened or closed after the
 * host has saved its state.
 */
package com.galnovo.hyperlink.ui.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import com.airbnb.lottie.LottieAnimationView
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.di.Injector
import com.galnovo.hyperlink.util.logging.DebugLog

/**
 * To show custom progress bar dialog in [FragmentActivity] with [FragmentManager]
 */
class CustomProgressBarDialog : DialogFragment() {

    /**
     * Must be assigned through setListener before an ad impression arrives; reading this lateinit
     * property while unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var listener: AdsImpression

    /**
     * Returns this dialog so the call can be chained straight into show.
     */
    fun setListener(listener: AdsImpression): CustomProgressBarDialog {
        this.listener = listener
        return this
    }

    private lateinit var lottieAnimationView: LottieAnimationView
    lateinit var adLoader: AdLoader
    /**
     * Held only so onDestroyView can release the loaded ad; stays null until an ad arrives.
     */
    private var nativeAd: UnifiedNativeAd? = null
    /**
     * Becomes true on the first impression and is never reset by this class.
     */
    var isImpressionAdded = false
    /**
     * Result of the last successful commit in show; a failed commit leaves the earlier value,
     * which starts at 0.
     */
    private var mBackStackId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.AppTheme_FullScreenDialog
        )
        // Back presses and outside touches do not close the dialog; it closes only through
        // dismiss.
        isCancelable = false
        Injector.applicationComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
        View? {
        val myView = inflater.inflate(R.layout.dialog_loader_custom, container, false)
        lottieAnimationView = myView.findViewById(R.id.animation_view)
        lottieAnimationView.playAnimation()

        // Rebuilt on each view creation; its callbacks capture myView, so they act on the current
        // layout.
        adLoader = AdLoader.Builder(
            requireContext(),
            getString(R.string.admob_native_id)
        )
            .forUnifiedNativeAd { unifiedNativeAd: UnifiedNativeAd ->
                nativeAd = unifiedNativeAd
                val styles = NativeTemplateStyle.Builder()
                    .withMainBackgroundColor(ColorDrawable(Color.WHITE))
                    .build()
                val template: TemplateView = myView.findViewById(R.id.my_template)
                template.setStyles(styles)
                template.setNativeAd(unifiedNativeAd)
            }
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    myView.findViewById<ConstraintLayout>(R.id.layoutNativeAds).visibility =
                        View.VISIBLE
                    DebugLog.d("NativeAd Loaded")
                }

                override fun onAdFailedToLoad(adError: Int) {
                    super.onAdFailedToLoad(adError)
                    DebugLog.d("NativeAd Failed To Load")
                    // A failed load issues another request through the same loader.
                    loadAds()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    isImpressionAdded = true
                    listener?.onAdImpression(true)

                    DebugLog.d("NativeAd Impression")
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    DebugLog.d("NativeAd Clicked")
                }
            }).build()
        loadAds()

        return myView
    }

    override fun onDestroyView() {
        // Releases the native ad before the view it was bound to goes away.
        nativeAd?.destroy()
        super.onDestroyView()
    }

    fun loadAds() {
        adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun dismiss() {
        super.dismissAllowingStateLoss()
    }

    /**
     * Shows dialog fragment in the given [FragmentTransaction] with the given [tag].
     *
     * @param transaction
     * @param tag
     *
     * @return backstackId
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return show(transaction, tag, true)
    }

    /**
     * Shows dialog fragment in the given [FragmentTransaction] with the given [tag]
     * and `commitAllowingStateLoss`.
     *
     * @param transaction
     * @param tag
     * @param allowStateLoss
     *
     * @return backstackId
     */
    private fun show(transaction: FragmentTransaction, tag: String?, allowStateLoss: Boolean): Int {
        try {
            transaction.add(this, tag)
            // commit returns the back stack entry id, or a negative number when the transaction
            // was not added to the back stack.
            mBackStackId = if (allowStateLoss) {
                transaction.commitAllowingStateLoss()
            } else {
                transaction.commit()
            }
        } catch (e: IllegalStateException) {
            DebugLog.d("Information Dialog Exception = ${e.message}")
        }

        return mBackStackId
    }

    interface AdsImpression {
        fun onAdImpression(isAdsImpression: Boolean)
    }
}
