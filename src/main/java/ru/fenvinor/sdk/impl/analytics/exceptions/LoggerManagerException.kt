/*
 * An exception that always carries a message and a non-null cause.
 */
package ru.fenvinor.sdk.impl.analytics.exceptions

class LoggerManagerException(message: String, cause: Throwable) : Exception(message, cause)
