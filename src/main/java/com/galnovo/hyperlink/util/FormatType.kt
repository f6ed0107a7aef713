/*
 * Named choices for how many time units a formatted duration shows, from seconds only up to days.
 */
package com.galnovo.hyperlink.util

enum class FormatType {
    ONLY_SECONDS,
    SECONDS_MINUTES_HOURS,
    SECONDS_MINUTES_HOURS_DAYS
}
