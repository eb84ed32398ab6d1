/*
 * Holder for featured game cells that exposes its two buttons as focusable views and its bottom
 * divider to FocusAwareViewHolder.
 */
package app.sport.tournament.delegates

import android.view.View
import android.view.ViewGroup
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R

class FeaturedGameHolder(itemView: ViewGroup) : FocusAwareViewHolder(itemView) {

    /**
     * The list is built anew on every access, repeating both view lookups, with the watch button
     * listed before the open-card button.
     */
    override val focusableViews: List<View>
        get() = listOf(
            findViewById<OkkoButton>(R.id.sportFeaturedGameWatchButton),
            findViewById<OkkoButton>(R.id.sportFeaturedGameOpenCardButton)
        )

    override val dividers: List<View>
        get() = listOf(findViewById(R.id.sportFeaturedGameBottomDivider))

    // Looks up a child view of the holder's container view.
    fun <T : View> findViewById(id: Int): T = containerView.findViewById(id)
}
