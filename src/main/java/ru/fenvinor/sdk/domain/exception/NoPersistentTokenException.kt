/*
 * Declares an unchecked exception extending RuntimeException, carrying no message or cause.
 */
package ru.fenvinor.sdk.domain.exception

class NoPersistentTokenException : RuntimeException()
