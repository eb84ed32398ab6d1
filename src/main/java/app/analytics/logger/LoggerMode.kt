/*
 * Sealed root of logger modes, so subclasses must share its package and module.
 */
package app.analytics.logger

sealed class LoggerMode
