/*
 * Renders the offersState resources. Loading shows the progress bar. Success hides it, swaps the
 * adapter's items, refreshes the whole list and focuses the recycler. Error hides it and shows the
 * service error view, whose retry action calls fetchOffers again on the fragment's view model.
 */
package app.fte.offer

import android.view.View
import androidx.lifecycle.Observer
import app.core.viewmodel.rx.Resource
import app.fte.tv.databinding.FteOffersBinding
import app.ui.error.display.ErrorDisplayUtils

class OffersStateObserver<T>(
    private val fragment: SpecialOffersFragment,
    private val binding: FteOffersBinding
) : Observer<T> {

    override fun onChanged(t: T) {
        if (t is Resource.Loading<*>) {
            binding.fteOffersProgressBar.visibility = View.VISIBLE
        }
        if (t is Resource.Success<*>) {
            binding.fteOffersProgressBar.visibility = View.GONE
            // The data list replaces the items wholesale, so the whole list is redrawn; a null
            // list is handed to the adapter as it is.
            @Suppress("UNCHECKED_CAST")
            fragment.getOffersAdapter().items = t.data as List<UiFteOffer>?
            fragment.getOffersAdapter().notifyDataSetChanged()
            binding.fteOffersRecyclerView.requestFocus()
        }
        if (t is Resource.Error<*>) {
            binding.fteOffersProgressBar.visibility = View.GONE
            ErrorDisplayUtils.displayErrorWithView(fragment, t.throwable, binding.fteOffersServiceError) {
                fragment.requireViewModel().fetchOffers()
            }
        }
    }
}
