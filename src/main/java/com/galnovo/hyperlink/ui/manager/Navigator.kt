/*
 * Navigation and message calls that fragments use through the injected navigator.
 */
package com.galnovo.hyperlink.ui.manager

import com.galnovo.hyperlink.ui.base.BaseActivity
import com.galnovo.hyperlink.ui.base.BaseFragment

/**
 * Screen navigation and messages, implemented by BaseActivity.
 */
interface Navigator {
    fun <T : BaseFragment> load(tClass: Class<T>): FragmentNavigationFactory.FragmentActionPerformer<T>
    fun loadActivity(aClass: Class<out BaseActivity>): ActivityStarter.ActivityBuilder
    fun goBack()
    /**
     * BaseActivity meets this with the Activity.finish it inherits, not with an override of its
     * own.
     */
    fun finish()
    fun showErrorMessage(message: String?)
    fun showSuccessMessage(message: String?)
}
