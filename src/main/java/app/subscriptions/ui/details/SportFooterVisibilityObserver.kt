/*
 * Shows or hides the sport footer from a Boolean emission. Showing fades alpha toward 1 over 300
 * ms from its current value. Hiding cancels any running fade and snaps alpha to 0, so the next
 * show starts from transparent.
 */
package app.subscriptions.ui.details

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import tv.fenvinor.androidtv.R

class SportFooterVisibilityObserver<T>(private val fragment: SubscriptionDetailsFragment) : Observer<T> {
    override fun onChanged(t: T) {
        fragment.requireView().findViewById<TextView>(R.id.subscriptionDetailsSportFooter).apply {
            val shouldBeVisible = t as Boolean
            isVisible = shouldBeVisible
            if (shouldBeVisible) {
                animate().setDuration(300).alpha(1f)
            } else {
                animate().cancel()
                alpha = 0f
            }
        }
    }
}
