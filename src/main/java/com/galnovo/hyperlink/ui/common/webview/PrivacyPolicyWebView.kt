/*
 * Web view screen for the privacy policy: the title comes from a string resource, and the fixed
 * page address is loaded only after the base bindData has configured the toolbar.
 */
package com.galnovo.hyperlink.ui.common.webview

import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.di.fragment.FragmentComponent

/**
 * Screen used to represent privacy policy web view
 *
 */
class PrivacyPolicyWebView : BaseWebViewFragment() {
    override fun getScreenTitle(): String = getString(R.string.screen_title_privacy_policy)

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun bindData() {
        super.bindData()
        loadUrl("https://www.company.example/privacy-policy.html")
    }
}
