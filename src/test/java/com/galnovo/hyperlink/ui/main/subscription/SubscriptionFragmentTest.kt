/*
 * Checks under Robolectric the styled text and the navigation of the subscription page. setUp
 * launches IsolatedActivity hosting SubscriptionFragment. text reads a TextView's content as
 * Spanned so that its spans can be inspected, and clickLink fires the one ClickableSpan in a view
 * and returns the fragment class of the activity that the click started. The single test checks
 * the price spans over fixed character ranges, then the two policy links, the Scan button and the
 * close button, reading results from the shadow's queue of started activities.
 */
package com.galnovo.hyperlink.ui.main.subscription

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import com.galnovo.hyperlink.AppTestRunner
import com.galnovo.hyperlink.AppTestSupport
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.ui.base.IsolatedActivity
import com.galnovo.hyperlink.ui.common.webview.PrivacyPolicyWebView
import com.galnovo.hyperlink.ui.common.webview.TermsOfUseWebView
import com.galnovo.hyperlink.ui.main.scan.ScannerFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SubscriptionFragmentTest {
    private lateinit var screen: IsolatedActivity

    @Before
    fun setUp() {
        AppTestSupport.newDevice()
        val app = RuntimeEnvironment.getApplication()
        screen = AppTestSupport.launch(IsolatedActivity::class.java,
            Intent(app, IsolatedActivity::class.java).putExtra("page", SubscriptionFragment::class.java))
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /**
     * The cast fails the test if the view's text carries no spans.
     */
    private fun text(id: Int) = screen.findViewById<TextView>(id).text as Spanned

    private fun clickLink(id: Int): Any? {
        val text = text(id)
        // single() fails unless the text holds exactly one ClickableSpan; the TextView itself is
        // passed as the clicked view.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(screen.findViewById(id))
        return shadowOf(screen).nextStartedActivity.getSerializableExtra("page")
    }

    /** J10: "/Month" is styled, the links open their pages, Scan opens the scanner and close goes back. */
    @Test
    fun decoratedTextAndLinks() {
        val price = text(R.id.textViewPrice)
        assertEquals("$0.99/Month", price.toString())
        // "$0.99" is 5 characters, so the range 5 to 11 covers exactly "/Month", and the spans
        // asserted here are the suffix's.
        val month = price.getSpans(5, 11, MetricAffectingSpan::class.java) // typeface and text appearance
        assertEquals(2, month.size)
        assertTrue(month.any { it is TextAppearanceSpan })
        assertEquals(screen.getColor(R.color.colorPrimaryText),
            price.getSpans(5, 11, ForegroundColorSpan::class.java).single().foregroundColor)
        // Querying Any over 0 to 5 requires that no span of any kind lies on "$0.99" itself.
        assertEquals(0, price.getSpans(0, 5, Any::class.java).size)
        // Checks for an underline on the first character of the privacy link.
        assertEquals(1, text(R.id.textViewPrivacyPolicy).getSpans(0, 1, UnderlineSpan::class.java).size)

        assertEquals(TermsOfUseWebView::class.java, clickLink(R.id.textViewTermsOfUse))
        assertEquals(PrivacyPolicyWebView::class.java, clickLink(R.id.textViewPrivacyPolicy))
        screen.findViewById<View>(R.id.textViewScanNumberPlate).performClick()
        assertEquals(ScannerFragment::class.java, shadowOf(screen).nextStartedActivity.getSerializableExtra("page"))
        screen.findViewById<View>(R.id.imageViewClose).performClick()
        // Close finishes the activity instead of starting another.
        assertTrue(screen.isFinishing)
    }
}
