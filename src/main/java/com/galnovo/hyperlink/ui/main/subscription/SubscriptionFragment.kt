/*
 * Builds the subscription screen: a close button goes back and a scan link opens ScannerFragment
 * inside IsolatedActivity. After wiring those, bindData styles a hard-coded price and turns the
 * terms-of-use and privacy-policy labels into clickable spans that open web pages. Finally the
 * subscribe button starts bouncing.
 */
package com.galnovo.hyperlink.ui.main.subscription

import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.AnimationUtils

import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.di.fragment.FragmentComponent
import com.galnovo.hyperlink.ui.base.BaseFragment
import com.galnovo.hyperlink.ui.base.IsolatedActivity
import com.galnovo.hyperlink.ui.common.webview.PrivacyPolicyWebView
import com.galnovo.hyperlink.ui.common.webview.TermsOfUseWebView
import com.galnovo.hyperlink.ui.main.scan.ScannerFragment
import com.galnovo.hyperlink.util.setStatusBarColor
import com.galnovo.hyperlink.util.textdecorator.TextDecorator

import kotlinx.android.synthetic.main.subscription_fragment.*

class SubscriptionFragment : BaseFragment() {


    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun bindData() {

        requireActivity().setStatusBarColor(R.color.colorWhite, true)

        setUpViewListener()

        bindDummyData()
    }

    private fun bindDummyData() {

        // Each decorator call styles only the matched substring. In "$0.99/Month", "$0.99" keeps
        // the view's own style, while "/Month" gets the regular font, the smaller appearance and
        // the primary text colour, so the figure stands out. build applies the spans to the view.
        TextDecorator.decorate(textViewPrice, "$0.99/Month")
                .setTypeFace(R.font.poppins_regular, "/Month")
                .setTextAppearance(R.style.AppTheme_TextViewSmaller, "/Month")
                .setTextColor(R.color.colorPrimaryText, "/Month")
                .build()

        // The clickable substring is the whole label, so a tap anywhere on it opens the terms
        // page.
        TextDecorator.decorate(textViewTermsOfUse, getString(R.string.label_term_of_use))
                .makeTextClickable(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        navigator.loadActivity(IsolatedActivity::class.java)
                                .setPage(TermsOfUseWebView::class.java).start()
                    }
                }, getString(R.string.label_term_of_use))
                .setTextColor(R.color.colorWhite, getString(R.string.label_term_of_use))
                .build()

        // Unlike the terms label, the privacy label is also underlined before being made
        // clickable.
        TextDecorator.decorate(textViewPrivacyPolicy, getString(R.string.label_privacy_policy))
                .underline(getString(R.string.label_privacy_policy))
                .makeTextClickable(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        navigator.loadActivity(IsolatedActivity::class.java)
                                .setPage(PrivacyPolicyWebView::class.java).start()
                    }
                }, getString(R.string.label_privacy_policy))
                .setTextColor(R.color.colorWhite, getString(R.string.label_privacy_policy))
                .build()

        // startAnimation runs the bounce at once, each time bindData binds the screen.
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_anim)
        buttonSubscribe.startAnimation(animation)
    }

    private fun setUpViewListener() {

        imageViewClose.setOnClickListener {
            navigator.goBack()
        }


        textViewScanNumberPlate.setOnClickListener {
            navigator.loadActivity(IsolatedActivity::class.java)
                    .setPage(ScannerFragment::class.java).start()
        }

    }


    // This layout supplies the synthetic view references used above.
    override fun createLayout(): Int {
        return R.layout.subscription_fragment
    }

}
