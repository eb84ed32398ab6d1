/*
 * Moves the catalogue title and back button up by the fragment's shiftClickPx when the observed
 * flag is true, and back to zero when it is false.
 */
package app.tv.catalogue.presentation

import android.widget.TextView
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R

class CatalogueTitleOffsetObserver<T>(private val fragment: CatalogueFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // For example, with shiftClickPx at 48, true gives a translation of -48f and false gives
        // 0f.
        val value = if (t as Boolean) -fragment.shiftClickPx.value.toFloat() else 0F

        // Only in the STARTED state are both views placed at once without animation. Any other
        // state, including RESUMED, runs an accelerate-decelerate animation lasting
        // ANIMATION_DURATION.
        if (fragment.lifecycle.currentState == Lifecycle.State.STARTED) {
            fragment.requireView().findViewById<TextView>(R.id.catalogueTitle).translationY =
                value
            fragment.requireView()
                .findViewById<OkkoButton>(R.id.catalogueContentBackButton)
                .translationY = value
        } else {
            fragment.requireView().findViewById<TextView>(R.id.catalogueTitle)
                .animate()
                .translationY(value)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .duration = CatalogueFragment.ANIMATION_DURATION
            fragment.requireView().findViewById<OkkoButton>(R.id.catalogueContentBackButton)
                .animate()
                .translationY(value)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .duration = CatalogueFragment.ANIMATION_DURATION
        }
    }
}
