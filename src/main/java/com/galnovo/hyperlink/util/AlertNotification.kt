/*
 * Shows an Alerter banner over the given activity with the primary color and no icon. Both methods
 * build the same banner, so error and success messages look identical.
 */
package com.galnovo.hyperlink.util

import com.tapadoo.alerter.Alerter
import com.galnovo.hyperlink.R
import com.galnovo.hyperlink.ui.base.BaseActivity

object AlertNotification {


    fun showErrorMessage(activity: BaseActivity, text: String) {
        Alerter.create(activity).setText(text).setBackgroundColorRes(R.color.colorPrimary).hideIcon().show()

    }

    fun showSuccessMessage(activity: BaseActivity, text: String) {
        Alerter.create(activity).setText(text).setBackgroundColorRes(R.color.colorPrimary).hideIcon().show()
    }


}
