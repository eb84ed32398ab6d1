/*
 * Pairs an optional media url with its MimeType and, as a data class, is compared by value.
 */
package app.content.item

import ru.fenvinor.sdk.domain.entity.MimeType

data class HoverMediaItem(
    val url: String?,
    val mimeType: MimeType
)
