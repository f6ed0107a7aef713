/*
 * Activity that shows a single fragment, chosen by the starting intent, in containerIsolated.
 */
package com.galnovo.hyperlink.ui.base

import android.os.Bundle

import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.di.activity.ActivityComponent
import com.galnovo.hyperlink.ui.manager.ActivityStarter

/**
 * Hosts the page (fragment class) it is started with, given by ActivityStarter.setPage.
 */
class IsolatedActivity : BaseActivity() {

    override fun findContentView(): Int = R.layout.activity_isolated

    override fun findFragmentPlaceHolder(): Int = R.id.containerIsolated

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // The activity must be started through ActivityStarter.setPage; otherwise the extra is
            // null and this cast throws.
            val page = intent.getSerializableExtra(ActivityStarter.EXTRA_PAGE) as Class<out BaseFragment>
            val performer = load(page)
            intent.getBundleExtra(ActivityStarter.EXTRA_BUNDLE)?.let { performer.setBundle(it) }
            // Kept off the back stack, so back leaves the activity.
            performer.replace(false)
        }
    }
}
