/*
 * Adds a replaceable forwarding layer to a GridLayoutManager. Each overridden LayoutManager
 * callback calls `delegate`, and each RailLayoutHost method on this class calls the matching
 * GridLayoutManager method through super. With `delegate` left as this object, every callback
 * makes one round trip and ends in the base behaviour. Assigning another RailLayoutHost routes the
 * same calls to it, and it can reach this manager and its list through getLayoutManager and
 * getRecyclerView. Placing the class in the androidx.recyclerview.widget package gives it access
 * to package-level members such as mRecyclerView, mOrientation and scrollBy.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.Rect
import android.os.Parcelable
import android.view.View
import app.recycler.layout.RailLayoutHost
import java.util.ArrayList

class DecoratableGridLayoutManager
	constructor(
		context: Context,
		spanCount: Int = 3,
		orientation: Int = GridLayoutManager.VERTICAL,
		reverseLayout: Boolean = false,
	) : GridLayoutManager(context, spanCount, orientation, reverseLayout), RailLayoutHost {
		// This is simply this object typed as a LayoutManager, and getLayoutManager returns it.
		private val selfLayoutManager: RecyclerView.LayoutManager = this

		// Layout callbacks are forwarded here; the host methods reach the base implementation
		var delegate: RailLayoutHost = this

		public override fun calculateExtraLayoutSpace(
			state: RecyclerView.State,
			extraLayoutSpace: IntArray,
		) {
			delegate.computeExtraLayoutSpace(state, extraLayoutSpace)
		}

		override fun onAddFocusables(
			recyclerView: RecyclerView,
			views: ArrayList<View>,
			direction: Int,
			focusableMode: Int,
		): Boolean = delegate.addFocusables(recyclerView, views, direction, focusableMode)

		override fun onInterceptFocusSearch(
			focused: View,
			direction: Int,
		): View? = delegate.getChildAtOffset(focused, direction)

		override fun findContainingItemView(view: View): View? = delegate.getNextView(view)

		override fun findViewByPosition(position: Int): View? = delegate.getViewAt(position)

		override fun getOrientation(): Int = delegate.visibleChildCount()

		override fun onRestoreInstanceState(state: Parcelable?) {
			delegate.restoreState(state)
		}

		override fun onSaveInstanceState(): Parcelable? = delegate.saveState()

		// On the default path this returns the distance the base class actually scrolled, which
		// can be less than dy at either end of the list.
		override fun scrollBy(
			dy: Int,
			recycler: RecyclerView.Recycler,
			state: RecyclerView.State,
		): Int = delegate.scrollContentBy(dy, recycler, state)

		override fun requestChildRectangleOnScreen(
			parent: RecyclerView,
			child: View,
			rect: Rect,
			immediate: Boolean,
			focusedChildVisible: Boolean,
		): Boolean = delegate.requestChildRectangle(parent, child, rect, immediate, focusedChildVisible)

		override fun getPosition(view: View): Int = delegate.indexOfView(view)

		override fun scrollToPosition(position: Int) {
			delegate.setSelectedPosition(position)
		}

		override fun smoothScrollToPosition(
			recyclerView: RecyclerView,
			state: RecyclerView.State,
			position: Int,
		) {
			delegate.fillRow(recyclerView, state, position)
		}

		override fun startSmoothScroll(smoothScroller: RecyclerView.SmoothScroller?) {
			delegate.recycleViews(smoothScroller)
		}

		override fun isSmoothScrolling(): Boolean = delegate.isSmoothScrollActive()

		// Host methods reach the base class through super, because the plain public method is
		// overridden to call `delegate`; with the default delegate that would loop back here until
		// the stack overflows.
		override fun indexOfView(view: View): Int = super.getPosition(view)

		override fun getViewAt(position: Int): View? = super.findViewByPosition(position)

		// findFirstVisibleItemPosition is not overridden in this class, so the plain call already
		// reaches the base method, which gives NO_POSITION when nothing is laid out.
		override fun getFocusedPosition(): Int = findFirstVisibleItemPosition()

		// Builds a LinearSmoothScroller aimed at `position`, so position 12 gives targetPosition
		// 12. The scroller goes to delegate.recycleViews rather than super, so a replacement
		// delegate sees both the request and the scroller; on the default path it starts through
		// the base startSmoothScroll.
		override fun fillRow(
			recyclerView: RecyclerView,
			state: RecyclerView.State,
			position: Int,
		) {
			val smoothScroller: RecyclerView.SmoothScroller = LinearSmoothScroller(recyclerView.context)
			smoothScroller.targetPosition = position
			delegate.recycleViews(smoothScroller)
		}

		// mRecyclerView is the list this manager is attached to, and it is null while detached.
		override fun getRecyclerView(): RecyclerView? = mRecyclerView

		override fun getLayoutManager(): RecyclerView.LayoutManager = selfLayoutManager

		override fun getNextView(view: View): View? = super.findContainingItemView(view)

		override fun recycleViews(smoothScroller: RecyclerView.SmoothScroller?) {
			super.startSmoothScroll(smoothScroller)
		}

		override fun saveState(): Parcelable? = super.onSaveInstanceState()

		override fun restoreState(state: Parcelable?) {
			super.onRestoreInstanceState(state)
		}

		override fun requestChildRectangle(
			parent: RecyclerView,
			child: View,
			rect: Rect,
			immediate: Boolean,
			focusedChildVisible: Boolean,
		): Boolean = super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible)

		override fun setSelectedPosition(position: Int) {
			super.scrollToPosition(position)
		}

		override fun isSmoothScrollActive(): Boolean = super.isSmoothScrolling()

		override fun scrollContentBy(
			dy: Int,
			recycler: RecyclerView.Recycler?,
			state: RecyclerView.State,
		): Int = super.scrollBy(dy, recycler, state)

		// getOrientation is answered here, so the default result is the mOrientation field,
		// HORIZONTAL or VERTICAL.
		override fun visibleChildCount(): Int = mOrientation

		override fun totalItemCount(): Int = super.getItemCount()

		override fun computeExtraLayoutSpace(
			state: RecyclerView.State,
			extraLayoutSpace: IntArray,
		) {
			super.calculateExtraLayoutSpace(state, extraLayoutSpace)
		}

		// Returning false tells RecyclerView that nothing was added, so it collects focusable
		// views in its default way.
		override fun addFocusables(
			recyclerView: RecyclerView,
			views: ArrayList<View>,
			direction: Int,
			focusableMode: Int,
		): Boolean = false

		// A null result means the focus search is not intercepted and RecyclerView's normal search
		// proceeds.
		override fun getChildAtOffset(
			focused: View,
			direction: Int,
		): View? = null

		companion object
	}
