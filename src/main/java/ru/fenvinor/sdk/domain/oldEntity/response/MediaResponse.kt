package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * How an asset or a trailer is encoded: its MIME type and quality are always sent, the rest only
 * when known. [drmType] is a DrmType name, null for no DRM.
 */
@Serializable
data class MediaResponse(
    val mimeType: String,
    val quality: String,
    val drmType: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val size: Int? = null,
    val fps: Float? = null,
)
