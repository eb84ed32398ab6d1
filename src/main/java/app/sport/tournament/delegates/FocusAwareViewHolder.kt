/*
 * Base holder for cells that contain several focusable views. It remembers the id of the last
 * focused one so getFocusView can return focus there. Its FocusChangeListener toggles the dividers
 * and notifies ViewHolderBase.FocusObserver when focus enters or leaves the set. Subclasses supply
 * both view lists.
 */
package app.sport.tournament.delegates

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.recycler.rail.binding.BaseDelegateAdapter.ViewHolderBase
import x0.a.o.k.rail.scroll.holder.BaseDelegate.CellViewHolder

abstract class FocusAwareViewHolder(
    itemView: ViewGroup
) : CellViewHolder(itemView) {
    /**
     * Stays null until a focusable view gains focus. Until then, getFocusView falls back on
     * defaultFocusView.
     */
    private var focusedViewId: Int? = null
    private var focused = false

    abstract val focusableViews: List<View>

    abstract val dividers: List<View>

    override fun getFocusView(): View {
        // If the remembered id is no longer found in itemView, this also falls back on
        // defaultFocusView.
        return focusedViewId?.let { id ->
            itemView.findViewById<View?>(id)
        } ?: defaultFocusView
    }

    inner class FocusChangeListener : View.OnFocusChangeListener {

        // Dividers are shown only while one of the focusable views holds focus.
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            val focusedView = focusableViews.firstOrNull { view -> view.isFocused }
            with(focusedView) {
                this?.let { focusedViewId = it.id }
                (this != null).let {
                    // This acts only on transitions. Moving from the watch button to the open-card
                    // button keeps the flag true, so only focusedViewId changes.
                    if (it != focused) {
                        dividers.forEach { divider -> divider.isVisible = it }
                        ViewHolderBase.FocusObserver.onFocusChange(itemView, it)
                    }
                    focused = it
                }
            }
        }
    }
}
