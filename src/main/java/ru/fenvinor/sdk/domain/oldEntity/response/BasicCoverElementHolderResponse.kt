/*
 * Serializable wrapper that holds decoded cover elements in one items list.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class BasicCoverElementHolderResponse(
    val items: List<BasicCoverElementResponse>
)
