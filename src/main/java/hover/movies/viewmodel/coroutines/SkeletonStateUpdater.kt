/*
 * Chooses the screen state for freshly converted rows. When every row is a DefaultItemRow, the
 * view model is reset, shows an initial skeleton and starts observing the movies pager; otherwise
 * the current state keeps its other fields and shows the rows as content.
 */
package hover.movies.viewmodel.coroutines

import app.ui.list.DefaultItemRow
import app.ui.list.ItemList
import hover.movies.view.HoverMoviesState
import hover.movies.view.ItemsState
import kotlinx.coroutines.launch

internal class SkeletonStateUpdater(
    private val rows: List<ItemList>,
    private val parent: ObserveCollectionAction
) {
    suspend fun run() {
        // An empty list also satisfies all, so it takes the skeleton branch.
        if (rows.all { it is DefaultItemRow }) {
            parent.viewModel.run {
                reset()
                stateLiveData.value = HoverMoviesState.EMPTY.copy(
                    items = ItemsState(
                        type = ItemsState.ItemsType.INIT_SKELETON,
                        rows = rows
                    )
                )

                pendingJobs.add(
                    launch { ObserveRowsAction(this@run).run() }
                )
            }
        }
        else {
            parent.viewModel.apply {
                stateLiveData.value = stateLiveData.value?.copy(
                    items = ItemsState(
                        type = ItemsState.ItemsType.CONTENT,
                        rows = rows
                    )
                ) ?: HoverMoviesState.EMPTY
            }
        }
    }
}
