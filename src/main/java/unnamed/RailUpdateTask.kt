/*
 * Runs one of four deferred UI updates chosen by mode, casting target, param and extra to whatever
 * types that branch needs. Mode 0 moves focus up or down, and mode 1 animates the quality screen's
 * continue button into view. Modes 2 and 3 first invalidate the rails of a RailRowAdapter, then
 * settle focus in the payment or sport screen. Nothing is kept between runs, and any other mode
 * throws.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RailsRecyclerView
import androidx.transition.TransitionManager
import app.cinema.description.delegates.FocusScrollListener
import ru.fenvinor.feature.fte.tv.viewbinding.databinding.FragmentQualityBinding
import app.payment.methods.ConsumptionFragment
import app.sport.tournament.SportFragment
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import tv.fenvinor.androidtv.R

class RailUpdateTask(val mode: Int, val target: Any, val param: Any, val extra: Any) : Runnable {

    override fun run() {
        when (mode) {
            // Focus moves up when extra is the description card's bottom helper view and down
            // otherwise.
            0 -> {
                (param as ViewGroup).requestFocus(
                    if (extra as View == (target as FocusScrollListener).viewHolder
                            .itemView.findViewById<View>(R.id.contentCardDescriptionBottomHelperView)) View.FOCUS_UP else View.FOCUS_DOWN)
            }
            1 -> {
                // The delayed transition has to begin before the visibility change, so that the
                // change is animated.
                TransitionManager.beginDelayedTransition(extra as ViewGroup)
                (target as FragmentQualityBinding).fteQualityContinueButton.isVisible = true
            }
            2 -> {
                (target as RailRowAdapter<*, *>).invalidateRails(true)
                val self = extra as ConsumptionFragment
                val items = param as List<*>
                val adapter = target as RailRowAdapter<*, *>

                if (self.view?.findViewById<RailsRecyclerView>(R.id.paymentProductsRecycler) != null) {
                    // A default focus is restored only when nothing inside the recycler holds
                    // focus and the list is not empty: Pair(0, 1) in subscription mode and Pair(0,
                    // 0) otherwise.
                    if (self.view?.findViewById<RailsRecyclerView>(R.id.paymentProductsRecycler)!!.findFocus() == null && items.isNotEmpty()) {
                        val currentPaymentMode = self.viewModel.consumptionMode

                        val item = if (currentPaymentMode == ConsumptionMode.SUBSCRIPTION) {
                            1
                        } else {
                            0
                        }
                        adapter.restoreFocus(useDefault = true, defaultPosition = Pair(0, item))
                    } else {
                        // If the recycler already holds focus, or there are no items, focus is
                        // requested on the recycler itself and the scroll status is refreshed
                        // afterwards.
                        self.view?.findViewById<RailsRecyclerView>(R.id.paymentProductsRecycler)!!.requestFocus()
                        self.updateScrollStatus()
                    }
                }
            }
            3 -> {
                (target as RailRowAdapter<*, *>).invalidateRails(true)
                val self = (param as SportFragment)
                // The adapter's currently selected row index is passed to updateFooter as the
                // payment method id.
                val paymentMethodId = (target as RailRowAdapter<*, *>).state.currentSelectedRow
                self.updateFooter(paymentMethodId, self.requireViewModel().footerState)

                // restore focus if necessary
                if (self.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && self.pendingRefresh) {
                    self.view?.findViewById<RailsRecyclerView>(R.id.sportMainRecycler)!!.requestFocus()
                }
            }
            else -> throw NullPointerException()
        }
    }
}
