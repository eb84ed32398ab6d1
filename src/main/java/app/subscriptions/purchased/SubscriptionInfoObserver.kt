/*
 * Renders a loading result for the purchased-subscriptions screen. It sets the visibility of the
 * service-error view, the title block and the rail list from the resource's state. It then either
 * applies new sections to the rail adapter or wires the error view for a retry. Success with an
 * empty list clears the rows. A non-empty list is diffed against the adapter's current items, so
 * only changed rows are notified. Any state other than Success or Error only changes visibility.
 */
package app.subscriptions.purchased

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RailsRecyclerView
import app.core.viewmodel.rx.Resource
import app.image.loader.isNetworkServiceError
import app.recycler.adapter.ListDiffCallback
import app.subscription.purchase.SubscriptionSection
import app.ui.error.display.ErrorDisplayUtils
import app.view.extensions.intOrZero
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView
import tv.fenvinor.androidtv.R

internal class SubscriptionInfoObserver<T>(private val adapter: RailRowAdapter<SubscriptionSection<Any>, Any>, private val fragment: PurchasedSubscriptionsFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val resource = value as Resource<*>

        // The error view is visible only for network service errors. The Error branch below still
        // wires it whatever the cause.
        fragment.requireView().findViewById<ServiceErrorView>(R.id.purchasedSubscriptionServiceError).visibility = if (resource.isNetworkServiceError()) View.VISIBLE
        else View.GONE

        // The title and the list show only on Success, so every other state hides both.
        fragment.requireView().findViewById<LinearLayout>(R.id.titleLayout).visibility = if (resource is Resource.Success) View.VISIBLE
        else View.GONE

        fragment.requireView().findViewById<RailsRecyclerView>(R.id.purchasedSubscriptionRecycler).visibility = if (resource is Resource.Success) View.VISIBLE
        else View.GONE

        when (resource) {
            is Resource.Success -> {
                val list = resource.data as List<SubscriptionSection<Any>>

                // A size of 0 takes the early path: rows reset to an empty list with a full
                // redraw, and the return leaves onChanged, so the diff below is skipped.
                list
                    .size
                    .intOrZero()
                    .takeIf { it == 0 }?.let {
                        adapter.run { setRows(emptyList(), true); notifyDataSetChanged() }
                        return
                    }

                // The diff must be computed before the items are replaced, while the adapter still
                // holds the old list. Null items count as empty, so a first load of 3 sections
                // yields 3 insertions. Passing true enables move detection.
                val diffUtil = DiffUtil.calculateDiff(
                    ListDiffCallback(
                        oldItems = adapter.items ?: emptyList(),
                        newItems = list
                    ),
                    true
                )

                // Items are swapped before dispatching, so the notified positions bind against the
                // new list.
                adapter.items = list

                diffUtil.dispatchUpdatesTo(adapter)

                adapter.invalidateRails(true)
            }
            is Resource.Error -> {
                fragment.requireView()
                    .findViewById<ServiceErrorView>(R.id.purchasedSubscriptionServiceError)
                    .let {
                        // This replaces any listener left by an earlier Error emission.
                        it.setOnFocusChangeListener { _, hasFocus ->
                            // Focus changes reach the view model only while the screen is resumed.
                            if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                                PurchasedSubscriptionsFragment.getViewModel(fragment).updateFocusState(hasFocus)
                            }
                        }

                        // The callback asks the view model to repeat the load when the user
                        // retries from the error view.
                        ErrorDisplayUtils.displayErrorWithView(
                            fragment,
                            resource.throwable,
                            it
                        ) { PurchasedSubscriptionsFragment.getViewModel(fragment).repeat() }
                    }
            }
            else -> Unit
        }
    }
}
