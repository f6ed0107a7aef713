package com.galnovo.hyperlink.util

import com.galnovo.hyperlink.util.DateUtils.DateFormat

import java.time.LocalDate
import java.util.Locale

import org.junit.Assert.assertEquals
import org.junit.Test

class DateUtilsTest {
    private fun format(date: String, from: DateFormat, to: DateFormat) =
        DateUtils.format(date, from, to, DateUtils.DateTimeZone.DEFAULT, DateUtils.DateTimeZone.DEFAULT)

    /** Server and insurance dates are rewritten with English month names on any device language; an unreadable one stays. */
    @Test
    fun formatsDates() {
        val deviceLocale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals("05 Mar 2024, 09:15 PM", format("2024-03-05 21:15:00", DateFormat.SERVER_DATE_TIME, DateFormat.TRANSACTION_HISTORY_DATE_TIME))
            assertEquals("2030-06-20", format("20-Jun-2030", DateFormat.DD_MMM_YYYY, DateFormat.YYYY_MM_DD))
            assertEquals("NOT AVAILABLE", format("NOT AVAILABLE", DateFormat.DD_MMM_YYYY, DateFormat.YYYY_MM_DD))
            assertEquals(LocalDate.now().toString(), DateUtils.getCurrentDate(DateFormat.YYYY_MM_DD))
        } finally {
            Locale.setDefault(deviceLocale)
        }
    }

    /** The server's four type names give their VehicleType; any other value falls back to TWO_WHEELER. */
    @Test
    fun vehicleTypeFromServerValue() {
        assertEquals(
            listOf(VehicleType.TWO_WHEELER, VehicleType.THREE_WHEELER, VehicleType.LMV, VehicleType.HGV, VehicleType.TWO_WHEELER, VehicleType.TWO_WHEELER),
            listOf("TWO WHEELER", "THREE WHEELER", "LMV", "HGV", "lmv", null).map { VehicleType.getFromTypeValue(it) }
        )
    }
}
