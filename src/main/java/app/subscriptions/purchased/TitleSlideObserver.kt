/*
 * Slides the title block up by the fragment's titleTranslation when true is emitted, and back to
 * zero when false is emitted. In the STARTED state the offset is applied at once. In any other
 * state, including RESUMED, it animates with an accelerate-decelerate curve over the fragment's
 * animation duration.
 */
package app.subscriptions.purchased

import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import tv.fenvinor.androidtv.R

internal class TitleSlideObserver<T>(private val fragment: PurchasedSubscriptionsFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // For example, a titleTranslation of 120 gives -120F for true.
        val translationY = if(value as Boolean) -fragment.titleTranslation.value.toFloat() else 0F

        val lifecycle = fragment.lifecycle
        if (lifecycle.currentState == Lifecycle.State.STARTED) {

            fragment.requireView().findViewById<LinearLayout>(R.id.titleLayout).translationY = translationY
            
        } else {
            
            fragment.requireView().findViewById<LinearLayout>(R.id.titleLayout)
                .animate()
                .translationY(translationY)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(PurchasedSubscriptionsFragment.animationDuration)
            
        }
    }
}
