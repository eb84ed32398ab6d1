/*
 * Applies each search-state Resource to the screen's views. Loading shows the progress bar. A
 * network service error shows the error view in place of the search container. Success switches
 * between the not-found text and the results rail, updates the adapter and settles focus. An Error
 * state goes to ErrorDisplayUtils with the service error view and a resume handler.
 */
package app.search.tv.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RailsRecyclerView
import app.core.viewmodel.rx.Resource
import app.image.loader.isNetworkServiceError
import app.recycler.rail.row.CardSize
import app.recycler.rail.row.RailRowData
import app.ui.error.display.ErrorDisplayUtils
import ru.fenvinor.ui.common.views.FocusStrategyFrameLayout
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView
import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar
import tv.fenvinor.androidtv.R

class SearchStateObserver<T>(val fragment: SearchFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val state = t as Resource<UiSearchResult>
        (fragment.findCachedViewById(R.id.searchProgressBar) as OkkoProgressBar).visibility = if (state is Resource.Loading) View.VISIBLE else View.GONE
        (fragment.findCachedViewById(R.id.searchServiceError) as ServiceErrorView).visibility = if (isNetworkServiceError(state)) View.VISIBLE else View.GONE
        (fragment.findCachedViewById(R.id.searchContainer) as ConstraintLayout).visibility = if (!isNetworkServiceError(state)) View.VISIBLE else View.GONE
        if (state is Resource.Success) {
            // The data is cast without a null check, so a Success must carry a UiSearchResult.
            val hasItems = !(state.data as UiSearchResult).items.isEmpty()
            (fragment.findCachedViewById(R.id.searchNotFound) as TextView).visibility = if (!hasItems) View.VISIBLE else View.GONE
            // The recycler keeps its layout while the "not found" message is shown
            (fragment.findCachedViewById(R.id.searchRecycler) as RailsRecyclerView).visibility = if ((fragment.findCachedViewById(R.id.searchNotFound) as TextView).visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
            // Both focus flags are read before the adapter changes, so they describe focus as it
            // was when the state arrived.
            val containerHasFocus = (fragment.findCachedViewById(R.id.searchRootContainer) as FocusStrategyFrameLayout).hasFocus()
            val rvHasFocus = (fragment.findCachedViewById(R.id.searchRecycler) as RailsRecyclerView).hasFocus()
            // With no items, if the rail holds focus inside the root container, focus moves to the
            // root container and leaves the now invisible rail.
            if (hasItems) {
                val uiSearchResult = state.data as UiSearchResult
                // Results form a single small-card row whose title is null unless the query was
                // empty.
                val rows = listOf(RailRowData(uiSearchResult.title, uiSearchResult.items, CardSize.SMALL))
                val adapter = fragment.railAdapter
                // Rows are replaced only when they differ from the adapter's items, so an
                // identical repeated result does not redraw. Without an adapter, nothing is set.
                if (adapter != null && adapter.items != rows) {
                    adapter.setRows(rows, true)
                    adapter.notifyDataSetChanged()
                }
                // If the rail had focus, a posted runnable restores it after the update. Otherwise
                // a pending keyboard-focus request is used once and turns search back on.
                if (rvHasFocus) {
                    (fragment.findCachedViewById(R.id.searchRecycler) as RailsRecyclerView).post(SearchFocusRunnable(fragment))
                } else if (fragment.keyboardFocusPending) {
                    fragment.keyboardFocusPending = false
                    fragment.setSearchActive(true)
                }
            } else if (rvHasFocus && containerHasFocus) {
                (fragment.findCachedViewById(R.id.searchRootContainer) as FocusStrategyFrameLayout).requestFocus()
            }
        } else if (state is Resource.Error) {
            (fragment.findCachedViewById(R.id.searchServiceError) as ServiceErrorView).setOnFocusChangeListener(SearchFocusChangeListener(fragment))
            // The focus listener is attached before ErrorDisplayUtils fills the service error view
            // with the throwable and its resume callback.
            ErrorDisplayUtils.displayErrorWithView(fragment, state.throwable, fragment.findCachedViewById(R.id.searchServiceError) as ServiceErrorView, SearchResumeHandler(fragment) as () -> Unit)
        }
    }
}
