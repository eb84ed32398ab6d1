/*
 * Declares an exception extending Exception, carrying no message, cause or data.
 */
package ru.fenvinor.sdk.domain.exception

class NoPurchaseDataException : Exception()
