/*
 * Opens each web page fragment inside IsolatedActivity and checks the title it shows and the URL
 * its WebView loaded. It then shows and hides a page's loader dialog. Every test starts from
 * AppTestSupport.newDevice and ends with tearDown. Page classes travel in the "page" extra, which
 * IsolatedActivity reads to pick its fragment.
 */
package com.galnovo.hyperlink.ui.common

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.galnovo.hyperlink.AppTestRunner
import com.galnovo.hyperlink.AppTestSupport
import com.galnovo.hyperlink.AppTestSupport.fragment
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.ui.base.BaseFragment
import com.galnovo.hyperlink.ui.base.IsolatedActivity
import com.galnovo.hyperlink.ui.common.dialog.CustomProgressBarDialog
import com.galnovo.hyperlink.ui.common.webview.AboutUsWebView
import com.galnovo.hyperlink.ui.common.webview.PrivacyPolicyWebView
import com.galnovo.hyperlink.ui.common.webview.TermsAndConditionsWebView
import com.galnovo.hyperlink.ui.common.webview.TermsOfUseWebView

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class WebPagesTest {
    @Before
    fun setUp() = AppTestSupport.newDevice()

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /**
     * launch returns the running activity, so its views can be queried at once.
     */
    private fun open(page: Class<out BaseFragment>): IsolatedActivity = AppTestSupport.launch(IsolatedActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), IsolatedActivity::class.java).putExtra("page", page))

    /** J11: each page loads its address under its title. */
    @Test
    fun pagesLoadTheirUrls() {
        // Two pages are expected at this system property with a path suffix appended directly. No
        // separator is added, so whatever one the path needs must already end the property.
        val backend = System.getProperty("hyperlink.backend.url")
        mapOf(
            AboutUsWebView::class.java to ("About us" to "https://www.company.example"),
            PrivacyPolicyWebView::class.java to ("Privacy policy" to "https://www.company.example/privacy-policy.html"),
            TermsAndConditionsWebView::class.java to ("Terms & Conditions" to backend + "terms-conditions"),
            TermsOfUseWebView::class.java to ("Terms of use" to backend + "terms-use")
        ).forEach { (page, expected) ->
            val activity = open(page)
            assertEquals(expected.first, activity.findViewById<TextView>(R.id.textViewTitleBack).text.toString())
            // Robolectric's WebView shadow only records the last URL passed to it, so this
            // compares the requested address and loads nothing.
            assertEquals(expected.second, shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        }
    }

    /** J14: a page's showLoader shows the loader (animation, then the native ad); hideLoader dismisses it. */
    @Test
    fun loaderShowsAndHides() {
        val activity = open(AboutUsWebView::class.java)
        val page = activity.fragment<AboutUsWebView>()!!
        // showLoader only schedules the dialog; idling lets its fragment transaction run before
        // the dialog fragment is looked up.
        page.showLoader()
        AppTestSupport.idle()
        val loader = activity.fragment<CustomProgressBarDialog>()!!
        val view = loader.requireView()
        val lottie = view.findViewById<LottieAnimationView>(R.id.animation_view)
        // Polls until the Lottie animation has moved past 0, proving it started before the native
        // ad area is checked.
        AppTestSupport.waitFor("animation") { lottie.progress > 0f }
        assertEquals(View.VISIBLE, view.findViewById<ConstraintLayout>(R.id.layoutNativeAds).visibility)
        page.hideLoader()
        AppTestSupport.idle()
        // After hideLoader and an idle, no CustomProgressBarDialog fragment is left attached.
        assertNull(activity.fragment<CustomProgressBarDialog>())

        // A loader dismissed before its native ad arrives stays quiet when the ad comes.
        page.showLoader()
        // Running pending transactions right after show and again after hide attaches and detaches
        // the dialog before any ad load completes. The final idle then delivers any late result to
        // a loader that is already gone, and the null check shows it was not brought back.
        activity.supportFragmentManager.executePendingTransactions()
        page.hideLoader()
        activity.supportFragmentManager.executePendingTransactions()
        AppTestSupport.idle()
        assertNull(activity.fragment<CustomProgressBarDialog>())
    }
}
