/*
 * One loader response: the fetched items plus the total it reports.
 */
package app.pagination.state

data class PaginationLoadingResult<ItemType>(
    val newItems: List<ItemType>,
    val totalSize: Int,
)
