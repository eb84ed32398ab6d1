/*
 * Extends RecyclerView so that an adapter implementing CarouselStateSaver takes part in saving
 * state and in focus. Saved state pairs the list's own state with the adapter's. Restoring hands
 * each part back, then holds focus requests until a posted task clears inScrollingState and
 * focuses the adapter's second view. requestFocus prefers the adapter's first view whenever one
 * exists.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import app.ui.carousel.marker.CarouselMarker
import app.ui.carousel.state.CarouselStateSaver

class RailsRecyclerView
	@JvmOverloads
	constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0,
	) : RecyclerView(context, attrs, defStyleAttr), CarouselMarker {
		// While set, focus requests that the adapter does not take are swallowed
		var inScrollingState: Boolean = false

		// Null when there is no adapter or it is not a CarouselStateSaver, which turns every
		// adapter step below into a no-op.
		private fun getCarouselAdapter(): CarouselStateSaver? = adapter as? CarouselStateSaver

		override fun onRestoreInstanceState(state: Parcelable?) {
			val savedState = state as? SavedState
			// If `state` is not a SavedState, both the adapter and the base class receive null.
			getCarouselAdapter()?.restoreState(savedState?.adapterState)
			super.onRestoreInstanceState(savedState?.superState)
			// Posted so focus is requested after the restored layout has laid out its children; until
			// then the focus that comes to the list waits for the adapter's cell.
			inScrollingState = true
			post {
				inScrollingState = false
				getCarouselAdapter()?.getSecondView()?.requestFocus()
			}
		}

		override fun onSaveInstanceState(): Parcelable =
			SavedState(
				superState = super.onSaveInstanceState(),
				adapterState = getCarouselAdapter()?.saveState(),
			)

		// Public entry points to the protected save and restore callbacks.
		fun saveInstanceState(): Parcelable = onSaveInstanceState()

		fun restoreInstanceState(state: Parcelable?) = onRestoreInstanceState(state)

		override fun requestFocus(
			direction: Int,
			previouslyFocusedRect: Rect?,
		): Boolean {
			val view = getCarouselAdapter()?.getFirstView()
			// The adapter's first view is always chosen when present, and the method reports
			// success whether or not that view actually took focus.
			if (view != null) {
				view.requestFocus(direction)
				return true
			}
			return if (!inScrollingState) super.requestFocus(direction, previouslyFocusedRect) else true
		}

		override fun forEachChild(action: (View) -> Unit) {
			// Walks the children held by mChildHelper and skips any null entry.
			for (i in 0 until mChildHelper.getChildCount()) {
				mChildHelper.getChildAt(i)?.also(action)
			}
		}

		class SavedState(
			val superState: Parcelable?,
			val adapterState: Parcelable?,
		) : Parcelable {
			override fun describeContents(): Int = 0

			override fun writeToParcel(
				parcel: Parcel,
				flags: Int,
			) {
				// createFromParcel reads these two values in this same order, so the two sides
				// must change together.
				parcel.writeParcelable(superState, flags)
				parcel.writeParcelable(adapterState, flags)
			}

			companion object {
				@JvmField
				val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
			}

			class SavedStateCreator :
				Parcelable.Creator<SavedState> {
				override fun createFromParcel(parcel: Parcel): SavedState =
					SavedState(
						parcel.readParcelable(SavedState::class.java.classLoader),
						parcel.readParcelable(SavedState::class.java.classLoader),
					)

				override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
			}
		}
	}
