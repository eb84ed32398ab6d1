/*
 * A LoggerMode variant holding one integer size; EldarenLogger passes 40.
 */
package app.analytics.logger

class CountLoggerMode(val size: Int) : LoggerMode()
