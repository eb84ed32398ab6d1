package app.catalogue.state

import ru.fenvinor.sdk.domain.entity.ElementType

/**
 * Base contract for catalogue items; PlayableContent and LiveContent build on it.
 */
interface ContentItem {

    val alias: String

    /** The cover image url. */
    val cover: String

    val id: String

    val type: ElementType
}
