/*
 * Checks the cold start: after three seconds of idled main-looper time, SplashActivity starts
 * MainActivity, which must then show Home with a visible search button and the main container.
 */
package com.galnovo.hyperlink

import android.view.View

import com.galnovo.hyperlink.AppTestSupport.fragment
import com.galnovo.hyperlink.ui.main.home.HomeFragment
import com.galnovo.hyperlink.ui.splash.SplashActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class StartupTest {
    @Before
    fun setUp() = AppTestSupport.newDevice()

    @After
    fun tearDown() = AppTestSupport.tearDown()

    /** J1: the launcher splash runs its animations, then MainActivity shows Home. */
    @Test
    fun splashHandsOverToHome() {
        // Launched with no intent, as the launcher would; idle(3000) moves the looper clock past
        // the splash animations before the started activity is read.
        val splash = AppTestSupport.launch(SplashActivity::class.java)
        AppTestSupport.idle(3000)
        val main = AppTestSupport.followStart(splash, MainActivity::class.java)
        AppTestSupport.waitForHome(main)
        val home = main.fragment<HomeFragment>()!!
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.buttonSearch).visibility)
        assertNotNull(main.findViewById<View>(R.id.containerMain))
    }
}
