/*
 * Three sticker sizes, whose level orders them from TINY to BIG.
 */
package app.availability.ui.resources

enum class StickerSizeType(val level: Int) {
    TINY(0),
    SMALL(1),
    BIG(2);

    companion object
}
