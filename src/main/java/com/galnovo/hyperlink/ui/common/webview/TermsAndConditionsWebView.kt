/*
 * Web view screen for the terms and conditions: the title comes from a string resource, and the
 * address is the URLFactory.TERMS_AND_CONDITIONS constant, loaded after the base bindData has
 * configured the status bar and toolbar.
 */
package com.galnovo.hyperlink.ui.common.webview

import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.data.URLFactory
import com.galnovo.hyperlink.di.fragment.FragmentComponent

/**
 * Screen used to represent terms and conditions web view
 *
 */
class TermsAndConditionsWebView : BaseWebViewFragment() {
    override fun getScreenTitle(): String = getString(R.string.screen_title_terms_and_conditions)

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun bindData() {
        super.bindData()
        loadUrl(URLFactory.TERMS_AND_CONDITIONS)
    }
}
