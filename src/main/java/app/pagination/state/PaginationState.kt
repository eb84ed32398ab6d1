/*
 * Immutable snapshot of loaded items, next offset, total size and both loading phases.
 */
package app.pagination.state

data class PaginationState<TItemType>(
    val items: List<TItemType>,
    val offset: Int,
    val totalSize: Int,
    val loadingNextState: LoadingState,
    val loadingPrevState: LoadingState,
){
    companion object
}
