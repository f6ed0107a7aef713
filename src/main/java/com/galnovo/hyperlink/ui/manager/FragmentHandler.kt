package com.galnovo.hyperlink.ui.manager

import com.galnovo.hyperlink.ui.base.BaseFragment

interface FragmentHandler {
    fun openFragment(fragment: BaseFragment, option: Option, isToBackStack: Boolean)

    /**
     * ADD keeps fragments already in the container; REPLACE removes them first.
     */
    enum class Option {
        ADD, REPLACE
    }
}
