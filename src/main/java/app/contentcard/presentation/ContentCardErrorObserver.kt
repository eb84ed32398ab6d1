/*
 * Casts each emitted value to Throwable and shows it with displayErrorWithView in the card's
 * service error view, passing a retry action that reloads the fragment's content.
 */
package app.contentcard.presentation

import androidx.lifecycle.Observer
import app.ui.error.display.ErrorDisplayUtils.displayErrorWithView
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView
import tv.fenvinor.androidtv.R

class ContentCardErrorObserver<T>(val fragment: ContentCardFragment) : Observer<T> {
    override fun onChanged(value: T) {
        with((value as Throwable)) {
            displayErrorWithView(
                fragment, this,
                fragment.requireView().findViewById<ServiceErrorView>(R.id.contentCardServiceError),
                {
                    fragment.reloadContent()
                }
            )
        }
    }
}
