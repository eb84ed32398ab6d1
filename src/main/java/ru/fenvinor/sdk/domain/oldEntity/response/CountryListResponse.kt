package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * Обвертка для списка [CountryHolderResponse]
 */
@Serializable
data class CountryListResponse(
    val items: List<CountryHolderResponse>,
)
