/*
 * Holds a duration split into days, hours, minutes and seconds, with each part padded to two
 * digits for display.
 */
package com.galnovo.hyperlink.util

data class Timer(
    val seconds: Long,
    val minutes: Long = 0,
    val hours: Long = 0,
    val days: Long = 0
) {
    /**
     * 5 becomes "05", 42 stays "42" and 120 stays "120".
     */
    val secondsText = if (seconds >= 10) seconds.toString() else "0$seconds"
    val minutesText = if (minutes >= 10) minutes.toString() else "0$minutes"
    val hoursText = if (hours >= 10) hours.toString() else "0$hours"
    val daysText = if (days >= 10) days.toString() else "0$days"
}
