/*
 * Checks under Robolectric that each link on the settings page starts the right activity. setUp
 * resets the device through AppTestSupport and launches IsolatedActivity with SettingFragment as
 * its "page" extra. tap clicks one view and takes the next started intent from the activity's
 * shadow, so each assertion reads the intent of exactly one click. Page links carry their fragment
 * class in "page", share and contact wrap their real intent in a chooser's EXTRA_INTENT, and Rate
 * app gives a store URI until the package manager is set up so that only the web listing resolves.
 */
package com.galnovo.hyperlink.ui.main.settings

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View

import com.galnovo.hyperlink.AppTestRunner
import com.galnovo.hyperlink.AppTestSupport
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.ui.base.IsolatedActivity
import com.galnovo.hyperlink.ui.common.webview.AboutUsWebView
import com.galnovo.hyperlink.ui.common.webview.TermsAndConditionsWebView

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SettingFragmentTest {
    /**
     * Reassigned in every setUp, so no two tests share an activity.
     */
    private lateinit var settings: IsolatedActivity

    @Before
    fun setUp() {
        AppTestSupport.newDevice()
        val app = RuntimeEnvironment.getApplication()
        // The "page" extra names the fragment class that IsolatedActivity hosts.
        settings = AppTestSupport.launch(IsolatedActivity::class.java,
            Intent(app, IsolatedActivity::class.java).putExtra("page", SettingFragment::class.java))
    }

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /**
     * nextStartedActivity removes the intent it returns from the shadow's queue, so two taps on
     * one view return two separate intents; it is null when the click started nothing.
     */
    private fun tap(id: Int): Intent {
        settings.findViewById<View>(id).performClick()
        return shadowOf(settings).nextStartedActivity
    }

    /** J9: the pages open in IsolatedActivity; share and contact go through choosers. */
    @Test
    fun linksOpenPagesAndChoosers() {
        assertEquals(AboutUsWebView::class.java, tap(R.id.textViewAboutUS).getSerializableExtra("page"))
        assertEquals(TermsAndConditionsWebView::class.java,
            tap(R.id.textViewTermsAndConditions).getSerializableExtra("page"))

        // The share intent is nested in the chooser's EXTRA_INTENT; the !! fails the test if the
        // chooser holds none.
        val share = tap(R.id.textViewShareApp).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(". Download Here:\n https://share-link.example/app"))

        val mail = tap(R.id.textViewContactDeveloper).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.dataString!!.startsWith(
            "mailto:developer@example.com?cc=&subject=Contact%20developer&body=Thank%20you%20for%20using%20Hyperlink%2C%20"))
    }

    /** J9: Rate app opens the store, or the web listing where no store app is installed. */
    @Test
    fun rateAppFallsBackToWeb() {
        val market = tap(R.id.textViewRateApp)
        // Nothing resolves any intent yet, so the first tap records the store URI built from the
        // package name.
        assertEquals("market://details?id=" + settings.packageName, market.dataString)

        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + settings.packageName))
        shadowOf(settings.packageManager).addResolveInfoForIntent(web, ResolveInfo())
        // With checkActivities on, starting an intent that nothing resolves throws, so the store
        // intent now fails while the registered web intent succeeds, and the second tap records
        // the web URI.
        shadowOf(settings.application).checkActivities(true)
        assertEquals(web.dataString, tap(R.id.textViewRateApp).dataString)
    }
}
