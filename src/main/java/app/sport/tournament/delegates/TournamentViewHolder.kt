/*
 * Holds a tournament cell. It reads the dp10 dimension once, in pixels, for the cover's corner
 * radius, and caches child views by id the same way the featured holder does.
 */
package app.sport.tournament.delegates

import android.view.View
import x0.a.o.k.rail.scroll.holder.BaseDelegate.CellViewHolder
import app.view.extensions.getViewHolderResources
import tv.fenvinor.androidtv.R

internal class TournamentViewHolder(containerView: View) : CellViewHolder(containerView) {
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Resolved once, when the holder is constructed, and reused on every bind.
     */
    val defaultPadding = getViewHolderResources().getDimensionPixelSize(R.dimen.dp10)

    // Looks up child views once and keeps them by id.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A null entry triggers a new findViewById, so an id missing from the layout is searched
        // again on each call.
        if (view == null) {
            view = containerView.findViewById(id)
            cache[id] = view
        }
        return view as T
    }
}
