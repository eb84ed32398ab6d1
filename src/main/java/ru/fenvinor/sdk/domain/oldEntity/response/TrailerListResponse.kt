package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * Список сайдбар-трейлеров
 *
 * @property items Список трейлеров.
 */
@Serializable
data class TrailerListResponse(
    val items: List<TrailerResponse>,
)
