/*
 * Serializable holder for one user's info, optional service info and an optional subscription
 * list.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * Only userInfo must be present when decoding; the other two fall back to null.
 */
@Serializable
data class SubscriptionListHolderResponse(
    val serviceInfo: ServiceInfoResponse? = null,

    val userInfo: UserInfoResponse,

    val elements: SubscriptionListResponse? = null,
)
