package app.sport.tournament

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.tv.items.EventItem
import app.tv.items.GameItem
import com.squareup.picasso.Picasso
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter
import tv.fenvinor.androidtv.R
import unnamed.RailUpdateTask

/*
 * The sport screen's callbacks. Like the project's merged lambdas, each class serves the screen
 * under a kind number; a kind the class does not know throws.
 */

/** After the rows are set: footer and focus are brought up to date (mode 3 of [RailUpdateTask]). */
typealias RowsUpdatedRunnable = RailUpdateTask

/**
 * The buttons of a featured game: kind 0 opens the game's card, kind 1 (watch) plays it, or opens
 * its purchase or activation first.
 */
internal class SportItemClickHandler(
    private val kind: Int,
    private val fragment: SportFragment
) : (GameItem) -> Unit {

    override fun invoke(item: GameItem) {
        when (kind) {
            0 -> fragment.requireViewModel().onGameClick(item)
            1 -> fragment.requireViewModel().onCatalogueItemClick(item.game)
            else -> throw NullPointerException()
        }
    }
}

/**
 * The buttons of a featured live event: kind 0 opens the event's card, kind 1 (watch) plays it,
 * or opens its purchase or activation first.
 */
internal class SportItemFocusHandler(
    private val kind: Int,
    private val fragment: SportFragment
) : (EventItem) -> Unit {

    override fun invoke(item: EventItem) {
        when (kind) {
            0 -> fragment.requireViewModel().onEventClick(item)
            1 -> fragment.requireViewModel().onCatalogueItemClick(item.event)
            else -> throw NullPointerException()
        }
    }
}

/** Kind 1: shows the cover of the focused featured cell behind the rails (an empty url loads nothing). */
internal class SportItemActionHandler(
    private val kind: Int,
    private val fragment: SportFragment
) : (String) -> Unit {

    override fun invoke(url: String) {
        when (kind) {
            1 -> {
                val cover = fragment.view?.findViewById<ImageView>(R.id.sportMainFeaturedGameCover) ?: return
                if (url.isNotEmpty()) Picasso.get().load(url).into(cover)
            }
            else -> throw NullPointerException()
        }
    }
}

/**
 * Kind 0: focus on the error view closes the side panel, losing it opens the panel; focus changes
 * are passed on only while the screen is resumed.
 */
internal class ErrorViewFocusHandler(
    private val kind: Int,
    private val fragment: SportFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                fragment.requireViewModel().updateFocusState(hasFocus)
            }
            else -> throw NullPointerException()
        }
    }
}

/**
 * Kind 0: another row got the selection; the featured cover and the footer follow the new row.
 * The adapter and the recycler are accepted but not needed.
 */
internal class AdapterRecycleHandler(
    private val kind: Int,
    adapter: RailRowAdapter<*, *>,
    recycler: RecyclerView,
    private val fragment: SportFragment
) : (Int, Int, Int) -> Unit {

    override fun invoke(previousRow: Int, newRow: Int, cell: Int) {
        when (kind) {
            0 -> {
                fragment.updateFeaturedCover(newRow)
                fragment.updateFooter(newRow, fragment.requireViewModel().footerState)
            }
            else -> throw NullPointerException()
        }
    }
}

/**
 * Kind 2: focus leaves the rails in a direction. Any move clears the pending refocus; leaving to
 * the left opens the side panel. Always handled. The recycler is accepted but not needed.
 */
internal class CategoryClickHandler(
    private val kind: Int,
    recycler: RecyclerView,
    private val fragment: SportFragment
) : (Int) -> Boolean {

    override fun invoke(direction: Int): Boolean {
        when (kind) {
            2 -> {
                fragment.pendingRefresh = false
                if (direction == View.FOCUS_LEFT) {
                    fragment.requireViewModel().updateFocusState(false)
                }
                return true
            }
            else -> throw NullPointerException()
        }
    }
}

/**
 * Kind 0: a rail cell was clicked (the cell itself tells the view model what was clicked). The
 * side panel closes, and the rails take focus again after the next rows update. The recycler is
 * accepted but not needed.
 */
internal class ShowcaseHandler(
    private val kind: Int,
    recycler: RecyclerView,
    private val fragment: SportFragment
) : (Int, Int, Any?, View) -> Unit {

    override fun invoke(row: Int, column: Int, item: Any?, view: View) {
        when (kind) {
            0 -> {
                fragment.pendingRefresh = true
                fragment.requireViewModel().updateFocusState(true)
            }
            else -> throw NullPointerException()
        }
    }
}
