/*
 * Base decoration that takes a GeometricParams bundle of card sizing values; it does not store the
 * argument, so subclasses keep their own copy.
 */
package app.tv.ui.rowspacing

import androidx.recyclerview.widget.RecyclerView

open class ItemDecorationBase(geometric: GeometricParams) : RecyclerView.ItemDecoration() {

    data class GeometricParams(
        /**
         * Full card width
         */
        val fullCardWidth: Int,
        val minCardScale: Float,
        /**
         * Card padding
         */
        val cardPadding: Int,
        val smallCardStartOffset: Int = 0
    )

}
