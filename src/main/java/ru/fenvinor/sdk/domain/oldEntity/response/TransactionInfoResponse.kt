/*
 * Holds a transaction identifier decoded from JSON by kotlinx.serialization.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class TransactionInfoResponse(
    val id: String,
)
