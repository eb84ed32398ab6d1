/*
 * Serializable wrapper that holds decoded billing accounts in one items list.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class BillingAccountListResponse(
    val items: List<BillingAccountResponse>
)
