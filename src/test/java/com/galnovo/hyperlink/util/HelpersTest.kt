/*
 * Exercises the utility helpers that the screens call, against an IsolatedActivity hosting
 * AboutUsWebView that setUp launches fresh for each test. The countdown test swaps RxJava's
 * computation scheduler for a TestScheduler, and the rest drive Robolectric shadows for
 * permissions, started intents, dialogs and fragment transactions. tearDown resets RxJavaPlugins
 * before the shared teardown so the scheduler hook cannot reach later tests.
 */
package com.galnovo.hyperlink.util

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog

import com.galnovo.hyperlink.AppTestRunner
import com.galnovo.hyperlink.AppTestSupport
import com.galnovo.hyperlink.AppTestSupport.fragment
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.ui.base.IsolatedActivity
import com.galnovo.hyperlink.ui.common.webview.AboutUsWebView
import com.galnovo.hyperlink.ui.common.webview.PrivacyPolicyWebView
import com.galnovo.hyperlink.ui.common.webview.TermsOfUseWebView

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import java.util.concurrent.TimeUnit

/** J15: the rules of the helpers the screens call. */
@RunWith(AppTestRunner::class)
class HelpersTest {
    /**
     * It hosts AboutUsWebView so that the fragment overload of shouldShowRational has a fragment
     * to receive.
     */
    private lateinit var activity: IsolatedActivity

    @Before
    fun setUp() {
        AppTestSupport.newDevice()
        activity = AppTestSupport.launch(IsolatedActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), IsolatedActivity::class.java).putExtra("page", AboutUsWebView::class.java))
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        AppTestSupport.tearDown()
    }

    @Test
    fun countDownTimer() {
        val clock = TestScheduler()
        // Installed before startTimer runs, so timers on the computation scheduler use this
        // virtual clock, which moves only with advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val seconds = CountDownTimerHelper.startTimer(2, FormatType.ONLY_SECONDS).test()
        // 90061 s is 86400 + 3600 + 60 + 1. Without a days field the day folds into hours, so the
        // first value is Timer(1, 1, 25), given as seconds, minutes and hours.
        val hours = CountDownTimerHelper.startTimer(90061, FormatType.SECONDS_MINUTES_HOURS).test()
        val days = CountDownTimerHelper.startTimer(90061, FormatType.SECONDS_MINUTES_HOURS_DAYS).test()
        // Two virtual seconds give each timer its first value plus two ticks, three values in all.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        seconds.assertValues(Timer(2), Timer(1), Timer(0)).assertComplete()
        // The third value is 90059 s, which is 25 h 0 m 59 s once a minute is borrowed.
        assertEquals(listOf(Timer(1, 1, 25), Timer(0, 1, 25), Timer(59, 0, 25)), hours.values())
        // With days, the same 90061 s splits into 1 s, 1 m, 1 h and 1 d.
        assertEquals(Timer(1, 1, 1, 1), days.values()[0])
        // The text fields are padded to two digits, so 0 minutes reads "00".
        assertEquals(listOf("59", "00", "25"), hours.values()[2].run { listOf(secondsText, minutesText, hoursText) })
    }

    @Test
    fun deviceInfoAndPermissions() {
        assertEquals(Build.BRAND + " " + Build.MODEL, DeviceInfoProvider.getDeviceName())
        val ip = DeviceInfoProvider.getLocalIpAddress()
        // Accepts either no address or a dotted four-part address outside loopback.
        assertTrue(ip, ip.isEmpty() || !ip.startsWith("127.") && ip.count { it == '.' } == 3)

        val wanted = listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE)
        // Only CAMERA is granted, so the three-permission list fails while CAMERA alone passes.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        assertFalse(PermissionUtils.canPerformAction(activity, wanted))
        assertTrue(PermissionUtils.canPerformAction(activity, listOf(Manifest.permission.CAMERA)))
        // netPermissions returns only the permissions still missing, in their input order.
        assertArrayEquals(arrayOf(wanted[0], wanted[2]), PermissionUtils.netPermissions(activity, wanted))
        // Only CALL_PHONE wants a rationale. The check is true for lists containing it, from the
        // activity or its fragment, and false for the first two alone.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true)
        assertTrue(PermissionUtils.shouldShowRational(activity, wanted))
        assertTrue(PermissionUtils.shouldShowRational(activity.fragment<AboutUsWebView>()!!, wanted))
        assertFalse(PermissionUtils.shouldShowRational(activity, wanted.take(2)))
    }

    @Test
    fun extensions() {
        activity.openBrowser("example.com")
        assertEquals("http://example.com", shadowOf(activity).nextStartedActivity.dataString)
        activity.openBrowser("https://example.com/a")
        assertEquals("https://example.com/a", shadowOf(activity).nextStartedActivity.dataString)

        // true adds the light-status-bar flag, and the call without it clears the flags back to
        // VISIBLE.
        activity.setStatusBarColor(R.color.colorPrimary, true)
        assertEquals(activity.getColor(R.color.colorPrimary), activity.window.statusBarColor)
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, activity.window.decorView.systemUiVisibility)
        activity.setStatusBarColor(R.color.colorWhite)
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, activity.window.decorView.systemUiVisibility)

        val view = View(activity)
        FrameLayout(activity).addView(view, FrameLayout.LayoutParams(10, 10).apply { setMargins(5, 5, 5, 5) })
        // The top margin becomes 12, and the other three go from 5 to 0.
        view.setMarginTop(12)
        (view.layoutParams as FrameLayout.LayoutParams).run { assertEquals(listOf(0, 12, 0, 0), listOf(leftMargin, topMargin, rightMargin, bottomMargin)) }

        val first = TermsOfUseWebView()
        val second = PrivacyPolicyWebView()
        val tabs = listOf(first, second)
        val fm = activity.supportFragmentManager
        // Switches to first, then second, then back to first. After each switch the chosen tab is
        // added and every other added tab is hidden rather than removed.
        for (tab in listOf(first, second, first)) {
            fm.replaceTab(R.id.containerIsolated, tabs, tab)
            fm.executePendingTransactions()
            assertTrue(tab.isAdded)
            assertEquals(tabs.filter { it.isAdded && it != tab }, tabs.filter { it.isHidden })
        }
        // Both fragments stay in the manager in the order they were first added.
        assertEquals(tabs, fm.fragments.filter { it in tabs })
    }

    @Test
    fun dialogButtonsCallTheirCallbacks() {
        val clicked = mutableListOf<String>()
        // Checks the cancelability of the latest dialog, clicks a button, then idles so that its
        // callback runs before the next dialog opens.
        fun press(button: Int, cancelable: Boolean) {
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(cancelable, shadowOf(dialog).isCancelable)
            dialog.getButton(button).performClick()
            AppTestSupport.idle()
        }
        DialogUtils.showAlertDialog(activity, "T", "M", "Yes", "No", { clicked += "yes" }, { clicked += "no" })
        // The two-button dialog is cancelable, and its negative button runs the second callback.
        press(AlertDialog.BUTTON_NEGATIVE, cancelable = true)
        DialogUtils.showAlertDialog(activity, "T", "M", "Ok") { clicked += "ok" }
        // The one-button dialog cannot be cancelled.
        press(AlertDialog.BUTTON_POSITIVE, cancelable = false)
        DialogUtils.showPermissionNotGrantedDialog(activity, "M", "Allow") { clicked += "allow" }
        press(AlertDialog.BUTTON_POSITIVE, cancelable = true)
        // Each callback ran once, in the order its button was pressed.
        assertEquals(listOf("no", "ok", "allow"), clicked)
    }
}
