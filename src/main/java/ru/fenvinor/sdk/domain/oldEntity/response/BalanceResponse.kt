/*
 * Holds a balance as a Double amount plus its currency code.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class BalanceResponse(
	val value: Double,
	val currencyCode: String,
)
