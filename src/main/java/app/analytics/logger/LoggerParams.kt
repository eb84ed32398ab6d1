/*
 * Name and mode of a LoggerManager; the name also names its log directory.
 */
package app.analytics.logger

class LoggerParams(val loggerName: String, val loggerMode: LoggerMode)
