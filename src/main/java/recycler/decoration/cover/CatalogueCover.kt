package recycler.decoration.cover

/**
 * The cover of a catalogue cell: the sized thumbnail [url] built from the image service, the
 * [masterUrl] it was made from, the size it is shown at and its corner [radius] in px.
 * Layered covers also carry the height of one background layer ([shadowHeight], px) and the scale
 * factor between neighbouring layers ([shadowOpacity]).
 */
data class CatalogueCover(
    @JvmField val url: String,
    @JvmField val masterUrl: String,
    @JvmField val width: Int = 0,
    @JvmField val height: Int = 0,
    @JvmField val radius: Int = 0,
    @JvmField val shadowHeight: Int = 0,
    @JvmField val shadowOpacity: Float = 0f,
)
