@file:JvmMultifileClass
@file:JvmName("CommonExtensionsKt")

package app.view.extensions

import app.content.card.ContentCardArgs
import app.mapper.getBasicCoverUrl
import app.rail.items.CatalogueElement
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse

// The mappers to ContentCardArgs, apart from the rest of CommonExtensionsKt because they need the
// element classes.

fun CatalogueElement.Cinema.toContentCardArgs() =
    ContentCardArgs(
        id = id,
        type = type,
        basicCoverUrl = cover.url
    )

// Mappers
fun ElementResponse.toContentCardArgsFromResponse(): ContentCardArgs {
    return ContentCardArgs(
        id = id,
        type = type,
        basicCoverUrl = this.getBasicCoverUrl(),
    )
}
