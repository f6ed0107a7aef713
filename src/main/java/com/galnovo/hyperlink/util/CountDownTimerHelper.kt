/*
 * Emits a countdown once per second as Timer values, split into the units chosen by FormatType.
 * startTimer drives the stream, and the two internal helpers break the remaining seconds into
 * hours and minutes, or into days, hours and minutes.
 */
package com.galnovo.hyperlink.util

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object CountDownTimerHelper {


    fun startTimer(totalSeconds: Long, formatType: FormatType): Observable<Timer> {
        // The interval emits 0, 1, 2 and so on with no initial delay, and take(totalSeconds + 1)
        // stops it after zero is reached. For example, totalSeconds 3 gives remaining values 3, 2,
        // 1 and 0.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(totalSeconds + 1)
            .flatMap {
                when (formatType) {
                    FormatType.ONLY_SECONDS -> {
                        val timer = Timer(totalSeconds - it)
                        Observable.just(timer)
                    }
                    FormatType.SECONDS_MINUTES_HOURS -> Observable.just(getRemainingTimeCount(totalSeconds - it))
                    FormatType.SECONDS_MINUTES_HOURS_DAYS -> {
                        val timer = getRemainingTimeCountWithDays(totalSeconds - it)
                        Observable.just(timer)
                    }
                }
            }
    }

    internal fun getRemainingTimeCount(remainingSeconds: Long): Timer {
        val seconds = remainingSeconds % 60
        var minutes = remainingSeconds / 60
        var hours = 0L
        // Hours are split out only when minutes reach 60, and there is no day unit, so hours can
        // exceed 23. For example, 3725 gives 5 seconds and 62 minutes, which become 1 hour and 2
        // minutes.
        if (minutes >= 60) {
            hours = minutes / 60
            minutes %= 60
        }
        return Timer(seconds, minutes, hours)
    }

    internal fun getRemainingTimeCountWithDays(remainingSeconds: Long): Timer {
        // Each step keeps the remainder for the next unit. For example, 90061 gives 1 day with
        // 3661 left, then 1 hour with 61 left, then 1 minute and 1 second.
        val days = remainingSeconds / (24 * 3600)
        val timerSecondsAfterDays = remainingSeconds % (24 * 3600)
        val hours = timerSecondsAfterDays / 3600
        val timerSecondsAfterHours = timerSecondsAfterDays % 3600
        val minutes = timerSecondsAfterHours / 60
        val timerSecondsAfterMinutes = timerSecondsAfterHours % 60
        val seconds = timerSecondsAfterMinutes % 60

        return Timer(seconds, minutes, hours, days)
    }

}
