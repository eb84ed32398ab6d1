/*
 * Wraps an id with a typed Background and optional hover media, which defaults to none.
 */
package app.content.item

class ItemContainer<TBackgroundItem : Background>(
    val id: String,
    val background: TBackgroundItem,
    val watchable: HoverMediaItem? = null
) {
    companion object
}
