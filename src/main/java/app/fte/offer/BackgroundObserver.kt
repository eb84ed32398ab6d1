/*
 * Loads the selected offer's background image into the screen background, sized to the fragment
 * view's current width and height; each value is cast to UiFteOffer.
 */
package app.fte.offer

import androidx.lifecycle.Observer
import app.fte.tv.databinding.FteOffersBinding
import app.image.loader.loadImage

class BackgroundObserver<T>(
    private val fragment: SpecialOffersFragment,
    private val binding: FteOffersBinding
) : Observer<T> {

    override fun onChanged(t: T) {
        val item = t as UiFteOffer
        binding.fteSpecialOffersBackground.loadImage(
            item.backgroundUrl,
            null,
            fragment.requireView().width,
            fragment.requireView().height
        )
    }
}
