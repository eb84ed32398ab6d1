/*
 * Declares an exception extending Exception, with no message, cause or extra data.
 */
package ru.fenvinor.sdk.domain.exception

class ErrorDomainProtocolException : Exception()
