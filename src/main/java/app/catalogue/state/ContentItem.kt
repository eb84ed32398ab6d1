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

    /**
     * The title lists show for the item. Items give their alias here unless they say otherwise.
     */
    val title: String
        get() = alias

    /**
     * Items without a text of their own report their cover here; a program gives its own text.
     */
    val description: String?
        get() = cover
}
