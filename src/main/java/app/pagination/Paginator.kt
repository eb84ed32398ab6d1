/*
 * Fetches pages of items forward and keeps the growing result in a StateFlow of PaginationState.
 * loadNext marks next-loading as Loading and asks loadItems for items at the current offset. It
 * then appends them, advances the offset and stores the reported total, or records the failure as
 * Error.
 */
package app.pagination

import app.pagination.state.LoadingState
import app.pagination.state.PaginationLoadingResult
import app.pagination.state.PaginationState
import kotlinx.coroutines.flow.MutableStateFlow

class Paginator<T>(
    val pageSize: Int,
    val initialOffset: Int = 0,
    initialTotalSize: Int = 0,
    val loadItems: suspend (Int, Int) -> PaginationLoadingResult<T>
){

    // Flows
    val stateFlow =
        MutableStateFlow(
            PaginationState<T>(
                offset = initialOffset,
                totalSize = initialTotalSize,
                items = listOf(),
                loadingNextState = LoadingState.Idle,
                loadingPrevState = LoadingState.Idle
            )
        )

    suspend fun loadNext(){
        val currentState = stateFlow.value

        // Unless idle, exit the fun when already loading or, except after an error, the total size is reached
        if(
            currentState.loadingNextState !is LoadingState.Idle
                && (currentState.loadingNextState is LoadingState.Loading
                    || (currentState.loadingNextState !is LoadingState.Error
                        && currentState.offset >= currentState.totalSize))
        ) return

        // Published before the suspending call, so an overlapping loadNext sees Loading and
        // returns at the guard.
        stateFlow.value = stateFlow.value.copy(
            loadingNextState = LoadingState.Loading
        )

        try {

            val newState = stateFlow.value

            // A total of 0 means none is known yet, so a full page is requested; otherwise the
            // request is cut to what remains, e.g. total 45, offset 40, page 20 gives 5.
            val actualPageSize =  if(newState.totalSize != 0) {
                minOf(
                    newState.totalSize - newState.offset,
                    pageSize,
                )
            }else pageSize

            val result = loadItems(
                newState.offset, /*offset*/
                actualPageSize /*pageSize*/
            )

            // Read again after loadItems suspends, so changes made meanwhile are kept; the offset
            // grows by the items actually returned.
            val newNewState = stateFlow.value
            stateFlow.value = newNewState.copy(
                offset = newNewState.offset + result.newItems.size,
                items = newNewState.items + result.newItems,
                loadingNextState = LoadingState.Success,
                totalSize = result.totalSize
            )

        } catch (e: Throwable){
            // An Error state passes the guard, so calling loadNext again retries the same offset.
            stateFlow.value = stateFlow.value.copy(
                loadingNextState = LoadingState.Error(
                    e
                )
            )
        }


    }



}
