/*
 * Turns a fragment class into a navigation action. make wraps the class and the FragmentHandler in
 * a FragmentActionPerformer, which instantiates the fragment only when add or replace runs.
 */
package com.galnovo.hyperlink.ui.manager

import android.os.Bundle

import com.galnovo.hyperlink.ui.base.BaseFragment

import javax.inject.Inject

/**
 * Builds fragment navigation actions: load(X).setBundle(b).add(toBackStack) or .replace(toBackStack).
 */
class FragmentNavigationFactory @Inject constructor(private val fragmentHandler: FragmentHandler) {

    fun <T : BaseFragment> make(fragmentClass: Class<T>) = FragmentActionPerformer(fragmentHandler, fragmentClass)

    class FragmentActionPerformer<T : BaseFragment>(
        private val fragmentHandler: FragmentHandler,
        private val fragmentClass: Class<T>
    ) {
        // Stays null unless setBundle is called, which leaves the fragment without arguments.
        private var bundle: Bundle? = null

        fun setBundle(bundle: Bundle): FragmentActionPerformer<T> {
            this.bundle = bundle
            return this
        }

        fun add(isToBackStack: Boolean) = open(FragmentHandler.Option.ADD, isToBackStack)

        fun replace(isToBackStack: Boolean) = open(FragmentHandler.Option.REPLACE, isToBackStack)

        private fun open(option: FragmentHandler.Option, isToBackStack: Boolean) {
            // Needs a public no-argument constructor. Each add or replace call opens a fresh
            // instance, so calling twice opens two.
            val fragment = fragmentClass.newInstance()
            fragment.arguments = bundle
            fragmentHandler.openFragment(fragment, option, isToBackStack)
        }
    }
}
