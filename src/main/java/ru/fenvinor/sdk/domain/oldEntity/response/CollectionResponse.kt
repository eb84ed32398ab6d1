/*
 * Serializable entry with a required element; user and service info default to null when absent.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class CollectionResponse(
    val element: ElementResponse,
    val userInfo: UserInfoResponse? = null,
    val serviceInfo: ServiceInfoResponse? = null
)
