/*
 * Applies each collection state from the view model to the sport collection screen. Every state
 * first sets visibility: the progress bar shows only while loading, and a network service error
 * swaps the grid for the service error view. A success diffs the adapter's old list against the
 * new one and applies the changes. An error is shown in the service error view with a retry that
 * reloads the collection.
 */
package app.sport.collection

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.core.viewmodel.rx.Resource
import app.image.loader.isNetworkServiceError
import app.recycler.adapter.ListDiffCallback
import app.ui.error.display.ErrorDisplayUtils
import kotlinx.android.synthetic.main.fragment_sport_collection.*
import androidx.lifecycle.Observer
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

internal class SportCollectionStateObserver<T>(
    private val fragment: SportCollectionFragment,
) : Observer<T> {

    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    override fun onChanged(t: T) {
        // Each value is cast to Resource<List<Any>>, so the observer only works with LiveData of
        // that type.
        val resource = t as Resource<List<Any>>
        with(fragment) {
            sportCollectionProgress.isVisible = (resource is Resource.Loading)
            sportCollectionGrid.isVisible = !resource.isNetworkServiceError()
            sportCollectionServiceError.isVisible = resource.isNetworkServiceError()
        }
        when (resource) {
            is Resource.Success<List<Any>> -> {
                (fragment.sportCollectionGrid.adapter as? ListDelegationAdapter<List<Any>>)?.let { adapter ->
                    // The grid takes focus when it had no items before this update
                    val d = (adapter.items as? List<Any>).isNullOrEmpty()
                    with(adapter) {
                        // Null old or new lists count as empty, and true asks DiffUtil to detect
                        // moved items.
                        DiffUtil.calculateDiff(
                            ListDiffCallback(
                                this@with.items as? List<Any> ?: emptyList(),
                                resource.data ?: emptyList(),
                            ),
                            true,
                        ).run {
                            // Items are replaced before dispatchUpdatesTo so the adapter's
                            // notifications point into the new list. Null data leaves the items
                            // null, while the diff treated it as empty.
                            this@with.items = resource.data
                            dispatchUpdatesTo(this@with)
                        }
                    }
                    // Example: a first page arriving in an empty grid gives d true, so focus moves
                    // to the grid; a page replacing 20 existing items gives d false.
                    if (d)
                        fragment.sportCollectionGrid.requestFocus()
                }
            }

            is Resource.Error -> {
                ErrorDisplayUtils.displayErrorWithView(
                    fragment,
                    resource.throwable,
                    fragment.sportCollectionServiceError,
                    ReloadCollectionHandler(fragment.viewModel) as () -> Unit,
                )
            }
            else -> Unit
        }
    }
}
