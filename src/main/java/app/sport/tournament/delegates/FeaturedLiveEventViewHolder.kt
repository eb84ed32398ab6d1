/*
 * Holds a featured live-event cell and caches its child views by id. It reports the watch and
 * open-card buttons as its focusable views and the bottom divider as its only divider;
 * FocusAwareViewHolder uses these to track focus and toggle the divider.
 */
package app.sport.tournament.delegates

import android.view.View
import android.view.ViewGroup
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R

internal class FeaturedLiveEventViewHolder(
    itemView: ViewGroup
) : FocusAwareViewHolder(itemView) {

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Builds a new list on each access, in this order: watch button first, then open-card button.
     */
    override val focusableViews: List<View> get() = listOf(
        findCachedView<OkkoButton>(R.id.itemFeaturedLiveEventWatchButton),
        findCachedView<OkkoButton>(R.id.itemFeaturedLiveEventOpenCardButton)
    )

    override val dividers: List<View> get() = listOf(findCachedView(R.id.itemFeaturedLiveEventBottomDivider))

    // Looks up child views once and keeps them by id.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        // The map is created on the first lookup, not at construction.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A null entry means the id was never looked up or findViewById found nothing, so missing
        // ids are searched again on every call.
        if (view == null) {
            view = containerView.findViewById(id)
            cache[id] = view
        }
        return view as T
    }
}
