/*
 * Pairs an account id with its balance; decoding fails if either is missing.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class BillingAccountResponse(
    val id: String,
    val balance: BalanceResponse,
)
