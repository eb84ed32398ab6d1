package app.contentcard.presentation

import androidx.recyclerview.widget.RecyclerView
import tv.fenvinor.androidtv.R

/**
 * The list scrolled to [position]: the side navigation follows it (see [PageScrollAdapter]).
 */
class ContentScrollCallback(fragment: ContentCardFragment) : (Int) -> Unit {
    private val pageScrollAdapter = PageScrollAdapter(fragment)

    override fun invoke(position: Int) {
        pageScrollAdapter.invoke(position)
    }
}

/**
 * An entry of the side navigation was selected. Entries follow the order of the sections, so a
 * selection made by focus in the menu scrolls the list to that section; a selection that follows
 * the list's own scrolling leaves it.
 */
class NavigationItemSelectedCallback(private val fragment: ContentCardFragment) : (Int, Boolean) -> Unit {
    override fun invoke(position: Int, fromFocus: Boolean) {
        if (fromFocus) {
            fragment.findViewById<RecyclerView>(R.id.contentCardRecycler)?.smoothScrollToPosition(position)
        }
    }
}
