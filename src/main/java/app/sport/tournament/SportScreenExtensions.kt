package app.sport.tournament

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.core.viewmodel.rx.LiveAction
import app.hover.api.SportItemsUpdateDelegate
import app.input.back.BackHandler
import app.input.back.KeyEventListener
import app.recycler.prefetch.ViewHolderSpec
import app.recycler.rail.row.ItemsProvider
import app.tv.recycler.delegates.cards.SportCollectionDelegate
import app.tv.recycler.delegates.cards.SportGameDelegate
import app.tv.recycler.delegates.cards.SportLiveEventDelegate
import app.tv.recycler.delegates.cards.SportProgramDelegate
import app.core.viewmodel.rx.Resource
import app.image.loader.isNetworkServiceError
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter

/** Whether the resource is a network or service error (the sport screens' property form). */
internal val Resource<*>?.isNetworkServiceError: Boolean
    get() = isNetworkServiceError()

/** The activity's shared view pool, as the sport screens name it. */
internal val BaseFragment.recycledViewPool: RecyclerView.RecycledViewPool?
    get() = getRecycledViewPool()

/** The row that holds the selection (the sport screens' name for currentSelectedRow). */
internal val RailRowAdapter.SavedState.selectedRow: Int
    get() = currentSelectedRow

/** The selected row (the sport screen's name for currentSelectedRow). */
internal val RailRowAdapter.SavedState.selectedPosition: Int
    get() = currentSelectedRow

/** The rows' focus state: selected row and cells (the sport screen's name for [RailRowAdapter.state]). */
internal val RailRowAdapter<*, *>.focusState: RailRowAdapter.SavedState
    get() = state

/** The row at [row], or null (the sport screen's name for [RailRowAdapter.getItem]). */
internal fun <TRow : ItemsProvider<T>, T> RailRowAdapter<TRow, T>.getRowItem(row: Int): TRow? = getItem(row)

/** Hears the selected row change: (previous row, new row, cell) (the sport screen's name for selectionChangeListener). */
internal var RailRowAdapter<*, *>.rowSelectedListener: ((previousRow: Int, newRow: Int, cell: Int) -> Unit)?
    get() = selectionChangeListener
    set(value) {
        selectionChangeListener = value
    }

/**
 * Asked when focus leaves the rails in a direction (View.FOCUS_*), answers whether that is handled
 * (the sport screen's name for itemFilter, which the rail screens use so).
 */
internal var RailRowAdapter<*, *>.itemFocusListener: ((direction: Int) -> Boolean)?
    get() = itemFilter
    set(value) {
        itemFilter = value
    }

/** Hears a click on a rail cell: (row, column, item, cell view) (the sport screen's name for cellClickedListener). */
internal var RailRowAdapter<*, *>.itemClickListener: ((row: Int, column: Int, item: Any?, view: View) -> Unit)?
    get() = cellClickedListener
    set(value) {
        cellClickedListener = value
    }

/** Whether the on-air updates run, the screen being in front (the sport screen's name for isForeground). */
internal var SportItemsUpdateDelegate.isActive: Boolean
    get() = isForeground
    set(value) {
        isForeground = value
    }

/** The screen is in front again: the items are updated if due (the sport screen's name for onResume). */
internal fun SportItemsUpdateDelegate.resume() = onResume()

/** Runs the actions for the lifetime of [owner] (the sport screen's name for [LiveAction.observe]). */
internal fun LiveAction<*>.bind(owner: LifecycleOwner) = observe(owner)

/**
 * Takes [listener] into the screen's key and back handling, as far as it is a key listener or a
 * back handler (as TournamentFragment.register does).
 */
internal fun BaseFragment.withUnhandledBackPlaceholder(listener: Any) {
    if (listener is KeyEventListener) addKeyListener(listener)
    if (listener is BackHandler) showScreen(listener)
}

/** The view types of the sport cells, for the screens that size the shared pool. */
internal val SportGameDelegate.Companion.SPEC: ViewHolderSpec
    get() = defaultDelegate

internal val SportLiveEventDelegate.Companion.SPEC: ViewHolderSpec
    get() = defaultDelegate

internal val SportCollectionDelegate.Companion.SPEC: ViewHolderSpec
    get() = defaultDelegate

internal val SportProgramDelegate.Companion.SPEC: ViewHolderSpec
    get() = defaultDelegate
