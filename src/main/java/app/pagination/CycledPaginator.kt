/*
 * Keeps a window of items loaded in pages from loadItems and publishes it as a StateFlow. loadNext
 * appends a page after the last loaded index. loadPrev prepends a page before the first one and
 * moves the offset back, wrapping to the end of the list when the offset is 0. Each call marks its
 * direction Loading before it suspends, so a second call in the same direction returns early, and
 * records Success or Error when it finishes. reset restores the starting state.
 */
package app.pagination

import app.pagination.state.CycledPaginationState
import app.pagination.state.LoadingState
import app.pagination.state.PaginationLoadingResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

public open class CycledPaginator<TItemType>(
    val pageSize: Int,
    val initialOffset: Int = 0,
    private val loadItems: suspend (Int, Int) -> PaginationLoadingResult<TItemType>
) {
    /**
     * The state starts with no items and both directions Idle.
     */
    val state: StateFlow<CycledPaginationState<TItemType>> = MutableStateFlow(
        CycledPaginationState(
            emptyList(),
            initialOffset,
            -1,
            LoadingState.Idle,
            LoadingState.Idle,
            pageSize
        )
    )

    /** Puts the state back to its initial value: no items, nothing loading. */
    fun reset() {
        (state as MutableStateFlow<CycledPaginationState<TItemType>>).value = CycledPaginationState(
            emptyList(),
            initialOffset,
            -1,
            LoadingState.Idle,
            LoadingState.Idle,
            pageSize
        )
    }

    suspend fun loadNext() {
        // The state is exposed read-only; updates go through its mutable instance.
        val state = this.state as MutableStateFlow<CycledPaginationState<TItemType>>

        if (state.value.getRemainingCount() == 0) return
        if (state.value.loadingNextState is LoadingState.Loading) return
        if (state.value.loadingPrevState is LoadingState.Loading && state.value.loadingNextInView) return

        // Setting Loading before the suspending call is what lets the guard above turn away an
        // overlapping loadNext.
        state.value = state.value.copy(
            loadingNextState = LoadingState.Loading
        )

        state.value = try {
            // state.value is read again after loadItems returns, so the copy builds on any items a
            // loadPrev added in the meantime.
            val items = loadItems(state.value.getLastIndex(), state.value.getPrevLoadSize())

            state.value.copy(
                items = ArrayDeque(state.value.items).apply { items.newItems.forEach { addLast(it) } },
                totalSize = items.totalSize,
                loadingNextState = LoadingState.Success
            )
        } catch (e: Throwable) {
            // Any Throwable from loadItems is kept in Error, and the items and totalSize stay as
            // they were.
            state.value.copy(
                loadingNextState = LoadingState.Error(e)
            )
        }
    }

    suspend fun loadPrev() {
        // The state is exposed read-only; updates go through its mutable instance.
        val state = this.state as MutableStateFlow<CycledPaginationState<TItemType>>

        if (state.value.getRemainingCount() == 0) return
        if (state.value.loadingPrevState is LoadingState.Loading) return
        if (state.value.loadingNextState is LoadingState.Loading && state.value.loadingPrevInView) return
        if (state.value.totalSize == -1 && state.value.offset == 0) return

        state.value = state.value.copy(
            loadingPrevState = LoadingState.Loading
        )

        state.value = try {
            val items =
                loadItems(state.value.getPrevStartIndex(), state.value.getLoadOffset())

            state.value.copy(
                items = ArrayDeque(state.value.items).apply { items.newItems.reversed().forEach { addFirst(it) } },
                offset = if (state.value.offset != 0) {
                    maxOf(0, state.value.offset - items.newItems.size)
                } else {
                    maxOf(0, items.totalSize - items.newItems.size)
                },
                totalSize = items.totalSize,
                loadingPrevState = LoadingState.Success
            )
        } catch (e: Throwable) {
            state.value.copy(
                loadingPrevState = LoadingState.Error(e)
            )
        }
    }
}
