/*
 * A LoggerMode variant holding a scheduling period in milliseconds.
 */
package app.analytics.logger

@Suppress("unused")
class PeriodicLoggerMode(val scheduledPeriodMS: Long) : LoggerMode()
