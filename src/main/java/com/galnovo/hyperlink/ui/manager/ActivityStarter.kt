/*
 * Builds and fires Intents from the bound activity. make returns an ActivityBuilder whose setters
 * fill one Intent, and start launches it.
 */
package com.galnovo.hyperlink.ui.manager

import android.content.Intent
import android.os.Bundle

import com.galnovo.hyperlink.ui.base.BaseActivity
import com.galnovo.hyperlink.ui.base.BaseFragment

import javax.inject.Inject

/**
 * Starts activities from the bound activity; setPage names the fragment an IsolatedActivity hosts.
 */
class ActivityStarter @Inject constructor(private val activity: BaseActivity) {

    fun make(activityClass: Class<out BaseActivity>) = ActivityBuilder(activityClass)

    inner class ActivityBuilder(activityClass: Class<out BaseActivity>) {
        // Created once per builder, so the setters accumulate on the same Intent.
        private val intent = Intent(activity, activityClass)

        fun setPage(page: Class<out BaseFragment>): ActivityBuilder {
            // A Class is Serializable, which is how IsolatedActivity reads it back with
            // getSerializableExtra.
            intent.putExtra(EXTRA_PAGE, page)
            return this
        }

        fun addBundle(bundle: Bundle): ActivityBuilder {
            intent.putExtra(EXTRA_BUNDLE, bundle)
            return this
        }

        fun byFinishingAll(): ActivityBuilder {
            // Assigns rather than adds, so earlier flags are dropped. The new activity starts a
            // fresh task and every earlier activity in it is finished.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return this
        }

        fun start() {
            activity.startActivity(intent)
        }
    }

    companion object {
        const val EXTRA_PAGE = "page"
        const val EXTRA_BUNDLE = "bundle"
    }
}
