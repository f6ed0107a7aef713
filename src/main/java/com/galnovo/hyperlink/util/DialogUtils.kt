/*
 * Builds and shows AndroidX AlertDialogs. Each button hands its DialogInterface to the caller's
 * lambda and drops the button id. There are three variants: a cancelable two-button dialog, a
 * non-cancelable single-button dialog and an untitled single-button message.
 */
package com.galnovo.hyperlink.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

object DialogUtils {

    fun showAlertDialog(context: Context,
                        title: String,
                        message: String,
                        positiveButtonText: String,
                        negativeButtonText: String,
                        onPositiveButtonClicked: (DialogInterface) -> Unit,
                        onNegativeButtonClicked: (DialogInterface) -> Unit) {

        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        // An AlertDialog button dismisses the dialog after the click, so callbacks need not
        // dismiss it themselves.
        builder.setPositiveButton(positiveButtonText) { dialog, which -> onPositiveButtonClicked(dialog) }
        // This variant stays cancelable, so closing it with back or an outside touch runs neither
        // callback.
        builder.setNegativeButton(negativeButtonText) { dialog, which -> onNegativeButtonClicked(dialog) }
        val alertDialog = builder.create()
        alertDialog.show()
    }
    fun showAlertDialog(context: Context,
                        title: String,
                        message: String,
                        positiveButtonText: String,
                        onPositiveButtonClicked: (DialogInterface) -> Unit) {

        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        // With back and outside touches disabled, the positive button is the only way to close the
        // dialog, so its callback always runs.
        builder.setCancelable(false)
        builder.setPositiveButton(positiveButtonText) { dialog, which -> onPositiveButtonClicked(dialog) }

        val alertDialog = builder.create()
        alertDialog.show()
    }


    fun showPermissionNotGrantedDialog(context: Context,
                                       message: String,
                                       positiveButtonText: String,
                                       onPositiveButtonClicked: (DialogInterface) -> Unit) {
        // There is no title, and the dialog stays cancelable by default, so a user can close it
        // without onPositiveButtonClicked running.
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setPositiveButton(positiveButtonText) { dialog, which -> onPositiveButtonClicked(dialog) }
        val alertDialog = builder.create()
        alertDialog.show()
    }


}
