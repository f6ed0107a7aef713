/*
 * Checks a list of Android permissions against a context: whether all are granted, which are still
 * missing for a request call, and whether any needs a rationale, from an activity or a fragment.
 * Each method walks the whole list without stopping early and keeps no state.
 */
package com.galnovo.hyperlink.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtils {
    private fun hasPermission(context: Context, permissionString: String) =
        ContextCompat.checkSelfPermission(context, permissionString) == PackageManager.PERMISSION_GRANTED

    /**
     * An empty list returns true; one denied permission makes the result false.
     */
    fun canPerformAction(context: Context, requiredPermissions: List<String>): Boolean {
        var allGranted = true
        requiredPermissions.forEach {
            if (!hasPermission(context, it)) allGranted = false
        }
        return allGranted
    }

    /**
     * Input order is kept, so [CAMERA, LOCATION] with only LOCATION granted gives [CAMERA]; an
     * empty array means nothing is missing.
     */
    fun netPermissions(context: Context, requiredPermissions: List<String>): Array<String> {
        val permissionsList = mutableListOf<String>()
        requiredPermissions.forEach {
            if (!hasPermission(context, it)) {
                permissionsList.add(it)
            }
        }
        return permissionsList.toTypedArray()
    }

    /**
     * True if at least one permission needs a rationale; an empty list gives false.
     */
    fun shouldShowRational(activity: AppCompatActivity, requiredPermissions: List<String>): Boolean {
        var shouldShow = false
        requiredPermissions.forEach {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, it)) shouldShow = true
        }
        return shouldShow
    }

    /**
     * Fragment variant with the same any-of rule, asking the fragment instead of the activity.
     */
    fun shouldShowRational(fragment: Fragment, requiredPermissions: List<String>): Boolean {
        var shouldShow = false
        requiredPermissions.forEach {
            if (fragment.shouldShowRequestPermissionRationale(it)) shouldShow = true
        }
        return shouldShow
    }
}
