/*
 * Extension helpers for activities, fragments and views: they tint or clear the status bar, read
 * the device's country, switch between tab fragments in one container, and fire implicit intents
 * for a browser, a share sheet and a mail app. They also set a view's top margin and check Google
 * Play services. Each function acts on its receiver at once and keeps no state, so they can be
 * called in any order. The window helpers take effect only from Lollipop up.
 */
package com.galnovo.hyperlink.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.ui.base.BaseFragment

/**
 * color is a colour resource id, not a packed ARGB value, because it is resolved through
 * ContextCompat.getColor. System bar backgrounds must be drawn and translucency cleared for
 * statusBarColor to show.
 */
fun Activity.setStatusBarColor(color: Int, isStatusBarLight: Boolean = false) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
        this.window.apply {
            this.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if (isStatusBarLight && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Assigning systemUiVisibility replaces every flag, so a light bar gives dark
                // icons and any other case resets the flags. Below M the light request is ignored.
                this.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                this.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
            ContextCompat.getColor(this@setStatusBarColor, color).let {
                this.statusBarColor = it
            }
        }
    }
}

val Context.defaultLocale: String
    get() {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // Gives the country part of the first configured locale, not the language; for
            // example, "IN" for en_IN.
            resources.configuration.locales.get(0).country
        } else
            resources.configuration.locale.country
    }

/**
 * Shows the chosen fragment, adding it to containerId the first time, and hides every other added
 * fragment of fragmentList in one transaction. Tabs therefore keep their state instead of being
 * recreated, and list fragments that were never added are left alone.
 */
fun FragmentManager.replaceTab(
    containerId: Int,
    fragmentList: List<BaseFragment>,
    fragment: BaseFragment
) {
    val ft = beginTransaction()
    if (fragment.isAdded)
        ft.show(fragment)
    else
        ft.add(containerId, fragment)
    fragmentList.forEach {
        if (fragment != it && it.isAdded) {
            ft.hide(it)
        }
    }

    // commit() runs asynchronously and throws if called after the host has saved its state.
    ft.commit()

}// end  replaceTab

fun Context.openBrowser(url: String) {
    var finalUrl = url
    if (!url.startsWith("http://") && !url.startsWith("https://")) {
        finalUrl = "http://$url"
    }
    val i = Intent(Intent.ACTION_VIEW)
    i.data = Uri.parse(finalUrl)
    startActivity(i)
}// end openBrowser

fun Context.shareApp(message: String) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
    shareIntent.putExtra(Intent.EXTRA_TEXT, message)
    startActivity(Intent.createChooser(shareIntent, "Choose One"))
}

fun Context.sendEmail(mailto: String, subject: String, body: String) {
    // Subject and body are percent-encoded with Uri.encode so that spaces or & cannot break the
    // query; mailto is inserted as given.
    var mailtoUri =
        "mailto:$mailto" +
                "?cc=" + "" + "&subject=" +
                Uri.encode(subject) + "&body=" + Uri.encode(body)
    // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle mail.
    val emailIntent = Intent(Intent.ACTION_SENDTO)
    emailIntent.data = Uri.parse(mailtoUri)
    startActivity(
        Intent.createChooser(
            emailIntent,
            "Send mail..."
        )
    )
}

/**
 * LAYOUT_FULLSCREEN lets content draw beneath the transparent status bar, so the top of the layout
 * sits under it; setMarginTop can push a view back down.
 */
fun Activity.makeStatusBarTransparent(isStatusBarLight: Boolean = false) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this.window.apply {
            this.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            this.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                if (isStatusBarLight) {
                    this.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                } else {
                    this.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
            else
                this.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            this.statusBarColor = Color.TRANSPARENT
        }
    }

}

fun View.setMarginTop(marginTop: Int) {
    // The view's layoutParams must be MarginLayoutParams or the cast throws. Left, right and
    // bottom margins are reset to 0, and reassigning layoutParams requests a new layout.
    val menuLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    menuLayoutParams.setMargins(0, marginTop, 0, 0)
    this.layoutParams = menuLayoutParams
}

/**
 * Availability is checked against the context argument rather than the receiver. On any result
 * other than SUCCESS, an error dialog with request code 0 is shown over activity and false is
 * returned.
 */
fun Context.checkGooglePlayServices(context: Context, activity: Activity): Boolean {
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
    if (status != ConnectionResult.SUCCESS) {
        googleApiAvailability.getErrorDialog(activity, status, 0).show()
        return false
    }
    return true
}
