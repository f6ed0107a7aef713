/*
 * Contract for a toolbar host: screens install a toolbar and change its title, color, elevation,
 * back button and visibility.
 */
package com.galnovo.hyperlink.ui.base

import androidx.appcompat.widget.Toolbar

interface HasToolbar {
    fun setToolbar(toolbar: Toolbar)
    fun setToolbarElevation(show: Boolean)
    fun setToolbarTitle(title: Int)
    fun setToolbarTitle(title: CharSequence)
    fun setToolbarColor(color: Int)
    fun showBackButton(show: Boolean)
    fun showToolbar(show: Boolean)
}
