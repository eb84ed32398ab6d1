package app.view.extensions

import java.time.Duration
import java.time.Period

/**
 * Whole days of an ISO-8601 duration ("P1M", "P7D", "PT48H"); a month counts 30 days, a year 365.
 */
fun String.toDaysInt(): Int =
    if (startsWith("PT")) {
        Duration.parse(this).toDays().toInt()
    } else {
        val period = Period.parse(substringBefore('T'))
        period.years * 365 + period.months * 30 + period.days
    }
