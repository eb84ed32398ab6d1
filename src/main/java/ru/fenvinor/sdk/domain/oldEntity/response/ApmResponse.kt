/*
 * Holds a serializable code and error pair, deriving error flags from the error text once, at
 * construction.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class ApmResponse(
    val code: String,
    val error: String
) {
    val hasError: Boolean = error.isNotEmpty()

    /**
     * Exact, case-sensitive match, so an access-denied response also sets hasError.
     */
    val hasAccessDeniedError: Boolean = error == ACCESS_DENIED_ERROR_VALUE

    companion object {
        const val ACCESS_DENIED_ERROR_VALUE: String = "access-denied"
    }
}
