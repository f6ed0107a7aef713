/*
 * Web view screen for the about-us page, titled from a string resource; it loads its fixed address
 * after the base bindData has set up the status bar and toolbar.
 */
package com.galnovo.hyperlink.ui.common.webview

import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.di.fragment.FragmentComponent

/**
 * Screen used to represent about us web view
 *
 */
class AboutUsWebView : BaseWebViewFragment() {
    override fun getScreenTitle(): String = getString(R.string.screen_title_about_us)

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun bindData() {
        super.bindData()
        loadUrl("https://www.company.example")
    }
}
