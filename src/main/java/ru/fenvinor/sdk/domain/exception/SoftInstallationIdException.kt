/*
 * Declares an unchecked exception that requires both a message and a wrapped cause.
 */
package ru.fenvinor.sdk.domain.exception

class SoftInstallationIdException(message: String, cause: Throwable) : RuntimeException(message, cause)
