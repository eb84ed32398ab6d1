/*
 * Serializable country record with an id and name, wrapped by CountryHolderResponse.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class CountryResponse(
    val id: String,
    val name: String
)
