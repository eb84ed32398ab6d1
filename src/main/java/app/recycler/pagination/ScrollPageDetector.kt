/*
 * Decides from scroll direction and first visible position whether the list is near either end to
 * trigger paging.
 */
package app.recycler.pagination

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Utility class detects threshold trigger events from layout managers.
 */
class ScrollPageDetector(private val visibleThreshold: Int) {

  fun detectPage(
    layoutManager: LinearLayoutManager,
    delta: Int,
    itemCount: Int
  ): PageDirection? {
    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
    return when {
      // Example: threshold 10 with 100 items fires from first visible position 89.
      delta > 0 && (firstVisibleItemPosition + visibleThreshold >= itemCount - 1) ->
        PageDirection.NEXT_PAGE
      // Example: threshold 10 fires while the first visible position is 20 or less.
      delta < 0 && (firstVisibleItemPosition - visibleThreshold <= visibleThreshold) ->
        PageDirection.PREV_PAGE
      else -> null
    }
  }

}
