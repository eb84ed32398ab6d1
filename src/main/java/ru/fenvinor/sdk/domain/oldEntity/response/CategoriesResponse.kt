package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * The answer of the categories call: the catalogue categories as one element whose collection
 * items are the categories (with their inner collections when asked for).
 */
@Serializable
data class CategoriesResponse(
    val status: Int? = null,
    val serviceInfo: ServiceInfoResponse? = null,
    val element: ElementResponse? = null
)
