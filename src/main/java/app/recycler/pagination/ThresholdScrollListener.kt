package app.recycler.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.layout.LayoutManagerWrapper
import app.recycler.layout.RailLayoutHost
import app.view.extensions.intOrZero

/**
 * Manager wrapper and facade for scroll listener handling threshold events.
 */
open class ThresholdScrollListener(
  wrappee: RailLayoutHost,
  visibleThreshold: Int = 10,
  private val onScrolledInThreshold: (PageDirection) -> Unit
) : LayoutManagerWrapper(wrappee) {

  private val detector = ScrollPageDetector(visibleThreshold)

  private val layoutManager: LinearLayoutManager?
    get() = recyclerView?.layoutManager as? LinearLayoutManager

  /**
   * deltaY is the horizontal scroll delta despite its name; detection runs before the scroll is
   * passed on.
   */
  override fun scrollContentBy(deltaY: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State): Int {
    val layoutManager = layoutManager
    if (null != layoutManager) {
      // The item count is passed as the detector's itemCount argument.
      detector.detectPage(layoutManager, deltaY, lastVisibleItemPosition)?.let(onScrolledInThreshold)
    }
    return super.scrollContentBy(deltaY, recycler, state)
  }

  /**
   * Item count of the current layout manager, or zero when there is none.
   */
  open val lastVisibleItemPosition: Int get() = layoutManager?.itemCount.intOrZero()

  companion object

}
