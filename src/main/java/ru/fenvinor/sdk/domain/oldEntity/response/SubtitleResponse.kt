package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.ContentLanguage
import ru.fenvinor.sdk.domain.entity.MimeType

/**
 * Сущность субтитра
 *
 * @property url URL трека.
 * @property name Название трека.
 * @property contentLanguage Язык трека.
 * @property forced Признак форсированности субтитров.
 * @property mimeType MIME-тип трека.
 */
@Serializable
data class SubtitleResponse(
    val url: String,
    val name: String,
    @Serializable(with = ContentLanguage.UnknownDefaultSerializer::class)
    val contentLanguage: ContentLanguage = ContentLanguage.NONE,
    val forced: Boolean,
    val mimeType: MimeType,
)
