/*
 * Declares an exception extending Exception that carries no message, cause or data.
 */
package ru.fenvinor.sdk.domain.exception

class FailedConfirmSberbankProgramException : Exception()
