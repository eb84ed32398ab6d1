/*
 * Holds the domain copy of how an asset or trailer is encoded, made from a MediaResponse by the
 * companion's from, which copies it field by field.
 */
package ru.fenvinor.sdk.domain.entity

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.oldEntity.response.MediaResponse

/**
 * The encoding of a trailer or an asset, as the domain keeps it.
 */
@Serializable
data class Media(
    val mimeType: String,
    val quality: String,
    val drmType: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val size: Int? = null,
    val fps: Float? = null,
) {
    companion object {
        /**
         * Copies each field as is: mimeType and quality are required in both classes, and the
         * other five stay null when the server left them out.
         */
        fun from(response: MediaResponse) = Media(
            mimeType = response.mimeType,
            quality = response.quality,
            drmType = response.drmType,
            width = response.width,
            height = response.height,
            size = response.size,
            fps = response.fps,
        )
    }
}
