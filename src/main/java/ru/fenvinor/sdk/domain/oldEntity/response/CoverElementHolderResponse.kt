/*
 * Serializable holder whose items field carries a list of CoverElementResponse entries.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class CoverElementHolderResponse(
    val items: List<CoverElementResponse>
)
