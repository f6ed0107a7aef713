/*
 * Performs fragment transactions on the injected FragmentManager, targeting the container id bound
 * as @Named("placeholder").
 */
package com.galnovo.hyperlink.ui.manager

import com.galnovo.hyperlink.ui.base.BaseFragment

import javax.inject.Inject
import javax.inject.Named

/**
 * Adds or replaces fragments in the activity's placeholder container.
 */
class FragmentManager @Inject constructor(
    private val fragmentManager: androidx.fragment.app.FragmentManager,
    @Named("placeholder") private val placeHolder: Int
) : FragmentHandler {

    override fun openFragment(fragment: BaseFragment, option: FragmentHandler.Option, isToBackStack: Boolean) {
        // The simple class name serves as both the fragment tag and the back stack entry name, so
        // two instances of one class share it.
        val tag = fragment.javaClass.simpleName
        val transaction = fragmentManager.beginTransaction()
        when (option) {
            FragmentHandler.Option.ADD -> transaction.add(placeHolder, fragment, tag)
            FragmentHandler.Option.REPLACE -> transaction.replace(placeHolder, fragment, tag)
        }
        if (isToBackStack) transaction.addToBackStack(tag)
        // commit runs asynchronously and throws IllegalStateException if called after the
        // activity's state is saved.
        transaction.commit()
    }
}
