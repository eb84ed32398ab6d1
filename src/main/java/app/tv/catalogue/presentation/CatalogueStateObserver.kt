/*
 * Switches the catalogue screen between content and the service error view on each LiveEvent. When
 * isNetworkOutcomeError reports true for the event, the back button, title and recycler are hidden
 * and the error view is shown. Otherwise, the reverse happens. Only an ErrorEvent fills the error
 * view, and its action triggers the activity's back press.
 */
package app.tv.catalogue.presentation

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.core.viewmodel.rx.LiveEvent
import app.image.loader.isNetworkOutcomeError
import app.ui.error.display.ErrorDisplayUtils.displayErrorWithView
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R

class CatalogueStateObserver<T>(private val fragment: CatalogueFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val event = t as LiveEvent
        // This one flag drives every visibility below, so the content views and the error view are
        // always in opposite states.
        val contentErrorVisibility = isNetworkOutcomeError(event)

        fragment.requireView().findViewById<OkkoButton>(R.id.catalogueContentBackButton)
            .visibility = if (!contentErrorVisibility) View.VISIBLE else View.GONE

        fragment.requireView().findViewById<TextView>(R.id.catalogueTitle)
            .visibility = if (!contentErrorVisibility) View.VISIBLE else View.GONE

        fragment.requireView().findViewById<RecyclerView>(R.id.catalogueRecycler)
            .visibility = if (!contentErrorVisibility) View.VISIBLE else View.GONE

        fragment.requireView().findViewById<ServiceErrorView>(R.id.catalogueServiceError)
            .visibility = if (contentErrorVisibility) View.VISIBLE else View.GONE

        fragment.requireView().findViewById<OkkoButton>(R.id.catalogueContentBackButton)
            .visibility = if (!contentErrorVisibility) View.VISIBLE else View.GONE

        when (event) {
            is LiveEvent.ErrorEvent -> {
                // The throwable is rendered into the same error view whose visibility was just
                // set. Its retry or close lambda sends the user back.
                displayErrorWithView(
                    fragment,
                    event.throwable,
                    fragment.requireView().findViewById<ServiceErrorView>(R.id.catalogueServiceError)
                ) { fragment.requireActivity().onBackPressed() }
            }
            else -> {}
        }
    }
}
