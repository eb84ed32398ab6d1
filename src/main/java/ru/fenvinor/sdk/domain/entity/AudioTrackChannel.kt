package ru.fenvinor.sdk.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
Аудио дорожка для плеера
 */
@Serializable
enum class AudioTrackChannel {
    /**
    Стерео
     */
    @SerialName("2.0")
    STEREO,

    /**
    Многоканальное звучание
     */
    @SerialName("5.1")
    DOLBY_DIGITAL,
}
