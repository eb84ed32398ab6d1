/*
 * Filters the focusables gathered for the RecyclerView so that listed child ids are left out,
 * unless the search runs in that entry's allowed direction. It collects the children by calling
 * recyclerView.addFocusables again, and ignoringFocusSearch makes the nested call into this method
 * return false without adding anything.
 */
package ui.recycler.focus

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.layout.LayoutManagerWrapper
import app.recycler.layout.RailLayoutHost

/**
 * Keeps some recyclerview children out of focus search, except in the direction each one allows.
 *
 * @param ignoreFocusSearchIds view ids that only get focus in their notIgnoredFocusDirection
 */
class IgnoredFocusWrapper(
    wrappee: RailLayoutHost,
    vararg ignoreFocusSearchIds: IgnoredFocusView,
) : LayoutManagerWrapper(wrappee) {

    /**
     * Entries are data classes, so duplicate id and direction pairs collapse into one.
     */
    private val ignoredFocusViews = ignoreFocusSearchIds.toSet()
    private var ignoringFocusSearch = false

    override fun addFocusables(
        recyclerView: RecyclerView,
        views: ArrayList<View>,
        direction: Int,
        focusableMode: Int,
    ): Boolean {
        var returnValue = false
        if (!ignoringFocusSearch) {
            returnValue = if (ignoredFocusViews.isEmpty()) {
                super.addFocusables(recyclerView, views, direction, focusableMode)
            } else {
                val ignoredUntilNextPlacement =
                    ignoredFocusViews.filter { direction != it.notIgnoredFocusDirection }
                val viewsToIgnore = ignoredUntilNextPlacement.map { it.viewId }

                ignoringFocusSearch = true
                val children = ArrayList<View>()
                recyclerView.addFocusables(children, direction, focusableMode)
                ignoringFocusSearch = false
                views.addAll(children.filterNot { it.id in viewsToIgnore })
                // Returns true because views has already been filled here.
                true
            }
        }
        return returnValue
    }

    data class IgnoredFocusView(val viewId: Int, val notIgnoredFocusDirection: Int)
}
