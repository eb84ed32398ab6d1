/*
 * Switches a hover background between a previous and a next view binding, which are handed to
 * HoverSwitcher. Each item is bound through a HiddenHoverBinder that also receives the binding's
 * background cover. Hover visibility is applied only to whichever binding is current.
 */
package app.sport.rail

import app.content.item.Background
import hover.bind.base.HiddenHoverBinder
import hover.bind.base.HoverSwitcher
import androidx.core.view.isVisible
import ui.tv.hover.sport.background.HoverSportBackgroundBinding

class HoverSportPairBinding(
    prevViewBinding: HoverSportBackgroundBinding,
    nextViewBinding: HoverSportBackgroundBinding
) : HoverSwitcher<HoverSportBackgroundBinding>(
    prevBinding = prevViewBinding,
    nextBinding = nextViewBinding
) {
    private val bindingCache = HiddenHoverBinder<HoverSportBackgroundBinding>()

    override fun bindItem(item: Background, viewBinding: HoverSportBackgroundBinding) {
        bindingCache.bind(
            item = item,
            viewBinding = viewBinding,
            backgroundCover = viewBinding.backgroundCover
        )
    }

    override fun setHoverVisible(isVisible: Boolean) {
        // This does nothing when no binding is current or the current binding has no background
        // cover. this.isVisible sets the view's visibility, because the parameter has the same
        // name and shadows it.
        if (hasCurrentBinding) currentBinding.backgroundCover?.apply {
            this.isVisible = isVisible
        }
    }
}
