/*
 * Renders each Resource emitted for the subscription details screen onto the fragment's views,
 * which must exist because requireView throws otherwise. The progress bar shows only while
 * Loading, and the container only for Success or Complete. The service error view follows
 * isNetworkServiceError. An Error hands its throwable and a retry action to ErrorDisplayUtils.
 * Success or Complete diffs the rail items into the recycler's adapter and later notifies the
 * fragment.
 */
package app.subscriptions.ui.details

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RailsRecyclerView
import app.core.viewmodel.rx.Resource
import app.rail.model.SubscriptionDetailsRailItems
import app.image.loader.isNetworkServiceError
import app.recycler.adapter.ListDiffCallback
import app.ui.error.display.ErrorDisplayUtils
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView
import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar
import tv.fenvinor.androidtv.R

class DetailsStateObserver<T>(private val fragment: SubscriptionDetailsFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Unchecked cast: an emission that is not a Resource throws ClassCastException here.
        val state = t as Resource<*>

        fragment.requireView().findViewById<OkkoProgressBar>(R.id.subscriptionDetailsProgressBar).isVisible =
            state is Resource.Loading

        fragment.requireView().findViewById<ConstraintLayout>(R.id.subscriptionDetailsContainer).isVisible =
            state is Resource.Success || state is Resource.Complete

        fragment.requireView().findViewById<ServiceErrorView>(R.id.subscriptionDetailsServiceError).isVisible =
            state.isNetworkServiceError()

        if (state is Resource.Error) {
            ErrorDisplayUtils.displayErrorWithView(
                fragment,
                state.throwable,
                fragment.requireView().findViewById(R.id.subscriptionDetailsServiceError),
                RepeatAction(fragment.viewModel) as () -> Unit
            )
        } else if (state is Resource.Success || state is Resource.Complete) {
            fragment.requireView().findViewById<RailsRecyclerView>(R.id.subscriptionDetailsRecycler).apply {
                // The recycler's adapter must already be a ListDelegationAdapter; null data skips
                // the diff, but the fragment is still notified.
                val delegationAdapter = adapter as ListDelegationAdapter<List<Any>>
                (state.data as SubscriptionDetailsRailItems?)?.let {
                    // Diff the old rows against the new ones so only changed rows are rebound
                    val diffResult = DiffUtil.calculateDiff(ListDiffCallback(delegationAdapter.items.orEmpty(), it.items), true)
                    // Swap the items before dispatching, so the adapter binds the new content at
                    // the updated positions.
                    delegationAdapter.items = it.items
                    diffResult.dispatchUpdatesTo(delegationAdapter)
                }
                // Posted so the fragment is notified after the recycler processes the dispatched
                // updates.
                post {
                    fragment.onDetailsShown(state)
                }
            }
        }
    }
}
