/*
 * Adds a replaceable forwarding layer to a LinearLayoutManager. Public callbacks, including
 * findFirstVisibleItemPosition and getItemCount, call `delegate`, and the RailLayoutHost methods
 * here carry each call on to the base class. While `delegate` is this object, behaviour matches a
 * plain LinearLayoutManager. A different host receives every forwarded call and can still reach
 * this manager through getLayoutManager.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.Rect
import android.os.Parcelable
import android.view.View
import app.recycler.layout.RailLayoutHost
import java.util.ArrayList

class DecoratableLinearLayoutManager
	constructor(
		context: Context,
		orientation: Int = LinearLayoutManager.VERTICAL,
		reverseLayout: Boolean = false,
	) : LinearLayoutManager(context, orientation, reverseLayout), RailLayoutHost {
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

		// Routing the first visible position and the item count through `delegate` lets a
		// replacement host change what these two queries report.
		override fun findFirstVisibleItemPosition(): Int = delegate.getFocusedPosition()

		override fun findViewByPosition(position: Int): View? = delegate.getViewAt(position)

		// Ends in visibleChildCount, which on this host returns mOrientation.
		override fun getOrientation(): Int = delegate.visibleChildCount()

		override fun onRestoreInstanceState(state: Parcelable?) {
			delegate.restoreState(state)
		}

		override fun onSaveInstanceState(): Parcelable? = delegate.saveState()

		// scrollBy is package-level in LinearLayoutManager, so this override depends on sharing
		// its package.
		override fun scrollBy(
			dy: Int,
			recycler: RecyclerView.Recycler,
			state: RecyclerView.State,
		): Int = delegate.scrollContentBy(dy, recycler, state)

		// On the default path this is the base count, which is zero when no adapter is set.
		override fun getItemCount(): Int = delegate.totalItemCount()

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

		// smoothScrollToPosition goes through two delegate calls: fillRow builds the scroller, and
		// recycleViews starts it.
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

		override fun indexOfView(view: View): Int = super.getPosition(view)

		override fun getViewAt(position: Int): View? = super.findViewByPosition(position)

		// For position 5, this creates a LinearSmoothScroller with targetPosition 5 and passes it
		// to delegate.recycleViews, so an installed host also sees the scroller being started.
		override fun fillRow(
			recyclerView: RecyclerView,
			state: RecyclerView.State,
			position: Int,
		) {
			val smoothScroller: RecyclerView.SmoothScroller = LinearSmoothScroller(recyclerView.context)
			smoothScroller.targetPosition = position
			delegate.recycleViews(smoothScroller)
		}

		override fun getRecyclerView(): RecyclerView? = mRecyclerView

		override fun getLayoutManager(): RecyclerView.LayoutManager = selfLayoutManager

		// Must use super here, because findFirstVisibleItemPosition above calls
		// delegate.getFocusedPosition, and with the default delegate a plain call would recurse
		// without end.
		override fun getFocusedPosition(): Int = super.findFirstVisibleItemPosition()

		// findContainingItemView is not overridden in this class, so the plain call reaches the
		// base method, which returns null for a view outside this list's items.
		override fun getNextView(view: View): View? = findContainingItemView(view)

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

		// The recycler is nullable on this side and is passed to the base scrollBy unchanged.
		override fun scrollContentBy(
			dy: Int,
			recycler: RecyclerView.Recycler?,
			state: RecyclerView.State,
		): Int = super.scrollBy(dy, recycler, state)

		override fun visibleChildCount(): Int = mOrientation

		override fun totalItemCount(): Int = super.getItemCount()

		override fun computeExtraLayoutSpace(
			state: RecyclerView.State,
			extraLayoutSpace: IntArray,
		) {
			super.calculateExtraLayoutSpace(state, extraLayoutSpace)
		}

		// A false result leaves collecting focusables to RecyclerView's default behaviour.
		override fun addFocusables(
			recyclerView: RecyclerView,
			views: ArrayList<View>,
			direction: Int,
			focusableMode: Int,
		): Boolean = false

		// Returning null leaves the focus search to RecyclerView's normal search.
		override fun getChildAtOffset(
			focused: View,
			direction: Int,
		): View? = null
	}
