/*
 * Serializable card record; id and number are required, type may be absent.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class CreditCardResponse(
    val id: String,
    val type: String? = null,
    val number: String,
)
