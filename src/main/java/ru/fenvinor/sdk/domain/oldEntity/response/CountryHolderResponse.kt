package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * Обвертка для [CountryResponse]
 */
@Serializable
data class CountryHolderResponse(
    val element: CountryResponse
)
