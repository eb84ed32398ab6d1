/*
 * Writes each emitted description into the title description text view. The value must be a
 * String, and requireView throws if the fragment has no view.
 */
package app.subscriptions.purchased

import android.widget.TextView
import androidx.lifecycle.Observer
import tv.fenvinor.androidtv.R

internal class TitleDescriptionObserver<T>(private val fragment: PurchasedSubscriptionsFragment) : Observer<T> {
    override fun onChanged(description: T) {
        fragment.requireView().findViewById<TextView>(R.id.purchasedSubscriptionTitleDescription).text = description as String
    }
}
