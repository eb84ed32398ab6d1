package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * Only url is required; the other fields default to null so entries missing them in the payload
 * still deserialize.
 */
@Serializable
/**
 * [url] – url изображения
 * [imageType] – тип изображения
 * [width] – ширина изображения
 * [height] – высота изображения
 */
data class CoverElementResponse(
    val url: String,
    val imageType: String? = null,
    val width: Int? = null,
    val height: Int? = null,
)
