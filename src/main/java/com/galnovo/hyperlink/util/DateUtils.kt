package com.galnovo.hyperlink.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    /**
     * Patterns are read and written with English month names and AM/PM markers, e.g. "20-Jun-2030".
     */
    enum class DateFormat(val pattern: String) {
        YYYY_MM_DD("yyyy-MM-dd"),
        DD_MMM_YYYY("dd-MMM-yyyy"),
        SERVER_DATE_TIME("yyyy-MM-dd HH:mm:ss"),
        TRANSACTION_HISTORY_DATE_TIME("dd MMM yyyy, hh:mm a")
    }

    enum class DateTimeZone {
        /** The device's zone, read at each use. */
        DEFAULT;

        val timeZone: TimeZone
            get() = TimeZone.getDefault()
    }

    /**
     * Now, written in the given format, e.g. "2024-03-05" for YYYY_MM_DD.
     */
    fun getCurrentDate(format: DateFormat, timeZone: DateTimeZone = DateTimeZone.DEFAULT): String =
        dateFormat(format, timeZone).format(Date())

    fun getCurrentDate(timeZone: DateTimeZone = DateTimeZone.DEFAULT): Date =
        Calendar.getInstance(timeZone.timeZone).time

    /**
     * Rewrites a date from one format and zone into another, e.g. "2020-06-20 14:05:00" from
     * SERVER_DATE_TIME gives "20 Jun 2020, 02:05 PM" in TRANSACTION_HISTORY_DATE_TIME. A date that
     * does not parse is returned unchanged.
     */
    fun format(
        date: String,
        inFormat: DateFormat,
        outFormat: DateFormat,
        timeInZone: DateTimeZone,
        timeOutZone: DateTimeZone
    ): String {
        return try {
            val parsedDate = dateFormat(inFormat, timeInZone).parse(date) ?: return date
            dateFormat(outFormat, timeOutZone).format(parsedDate)
        } catch (e: ParseException) {
            date
        }
    }

    private fun dateFormat(format: DateFormat, timeZone: DateTimeZone) =
        SimpleDateFormat(format.pattern, Locale.ENGLISH).apply { this.timeZone = timeZone.timeZone }
}
