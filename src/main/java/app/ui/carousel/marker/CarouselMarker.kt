package app.ui.carousel.marker

import android.view.View

/**
 * Marker interface for carousel lists: their child views can be walked in layout order.
 */
interface CarouselMarker {
    fun forEachChild(action: (View) -> Unit)
}
