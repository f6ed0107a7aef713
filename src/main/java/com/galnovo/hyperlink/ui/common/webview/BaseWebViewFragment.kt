/*
 * Base for web view screens with a titled toolbar. bindData colors the status bar white, sets the
 * toolbar title from getScreenTitle and wires the back button to the navigator. Subclasses then
 * call loadUrl after super.bindData, and each one supplies its own title, injection and address.
 */
package com.galnovo.hyperlink.ui.common.webview

import android.graphics.Color
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.ui.base.BaseFragment
import com.galnovo.hyperlink.util.DisplayMetrics
import com.galnovo.hyperlink.util.setStatusBarColor
import kotlinx.android.synthetic.main.webview_fragment.*

/**
 * Base screen used to represent a web view with a titled toolbar
 *
 */
abstract class BaseWebViewFragment : BaseFragment() {

    override fun bindData() {
        requireActivity().setStatusBarColor(R.color.colorWhite, true)
        setUpToolbar()
        setUpViewListeners()
    }

    private fun setUpViewListeners() {
        toolbarTitleBack.setNavigationOnClickListener {
            navigator.goBack()
        }
    }

    /**
     * Load web view url
     * @param urlMain
     */
    protected fun loadUrl(urlMain: String) {
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        // Setting a WebViewClient keeps clicked links loading inside this WebView rather than
        // handing them to another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
        var url = urlMain

        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://$url"

        webView.loadUrl(url)
    }

    private fun setUpToolbar() {
        textViewTitleBack.text = getScreenTitle()
        toolbarTitleBack.setNavigationOnClickListener {
            navigator.goBack()
        }
        toolbarContainer.setBackgroundColor(Color.WHITE)
        toolbarContainer.elevation = DisplayMetrics.convertDpToPixel(2f)
    }

    abstract fun getScreenTitle(): String
    override fun createLayout(): Int = R.layout.webview_fragment
}
