/*
 * Declares an exception extending Exception, with no message, cause or extra fields.
 */
package ru.fenvinor.sdk.domain.exception

class IncorrectPhoneNumberException : Exception()
