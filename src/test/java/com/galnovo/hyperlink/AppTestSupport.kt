package com.galnovo.hyperlink

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.gun0912.tedpermission.provider.TedPermissionProvider

import com.galnovo.hyperlink.data.URLFactory
import com.galnovo.hyperlink.ui.main.home.HomeFragment

import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo

import standin.BackendServer
import standin.ChallanServer

import java.time.Duration
import java.util.UUID

/**
 * Test helpers: the stand-in servers on this machine, the settings that point the app at them,
 * a fresh device id per test, and a main-looper wait for the app's network round trips.
 */
object AppTestSupport {
    val backend: BackendServer by lazy { BackendServer.start(0) }
    val challan: ChallanServer by lazy { ChallanServer.start(0) }

    private val controllers = mutableListOf<ActivityController<*>>()

    fun startServers() {
        System.setProperty("hyperlink.backend.url", backend.url())
        System.setProperty("hyperlink.challan.url", challan.url())
        // URLFactory's terms pages keep the backend address it first reads: let that be the shared one.
        URLFactory.TERMS_OF_USE
    }

    /** Each test is a new device: its own ANDROID_ID, so the backend gives it its own user. */
    fun newDevice() {
        startServers()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString())
        // A device creates the manifest's providers at start (TedPermission's keeps the app context).
        Robolectric.setupContentProvider(TedPermissionProvider::class.java)
    }

    fun <T : Activity> launch(activityClass: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        controllers.add(controller)
        return controller.get()
    }

    /** Starts the activity that [from] started last, as the system would. */
    fun <T : Activity> followStart(from: Activity, activityClass: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
            ?: throw AssertionError("${from.javaClass.simpleName} started no activity")
        org.junit.Assert.assertEquals(activityClass.name, next.component?.className)
        return launch(activityClass, next)
    }

    /** Leaves [activity] for good, as the system does after back: paused, stopped, destroyed. */
    fun close(activity: Activity) {
        controllers.first { it.get() === activity }.pause().stop().destroy()
    }

    /** Takes the device's network away, or gives it back. */
    fun setOnline(online: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val network = if (online) ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        ) else null
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(network)
    }

    /** Waits until [main] shows Home. */
    fun waitForHome(main: MainActivity) = waitFor("home") { main.fragment<HomeFragment>()?.view != null }

    fun launchHome(intent: Intent? = null): MainActivity = launch(MainActivity::class.java, intent).also(::waitForHome)

    /** Runs the main looper (with its clock) until [condition] holds. */
    fun waitFor(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun idle(ms: Long = 200) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    inline fun <reified F : Fragment> FragmentActivity.fragment(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    /** True when a visible TextView in the window shows [text] (alert banners included). */
    fun Activity.shows(text: String): Boolean = findText(window.decorView, text)

    private fun findText(view: View, text: String): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view is TextView && view.text.toString() == text) return true
        return view is ViewGroup && (0 until view.childCount).any { findText(view.getChildAt(it), text) }
    }

    /** Ends every activity a test launched and forgets the app's EventBus subscribers. */
    fun tearDown() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
