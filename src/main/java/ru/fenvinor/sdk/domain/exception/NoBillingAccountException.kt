/*
 * Declares an unchecked exception extending RuntimeException, with no message or cause.
 */
package ru.fenvinor.sdk.domain.exception

class NoBillingAccountException : RuntimeException()
