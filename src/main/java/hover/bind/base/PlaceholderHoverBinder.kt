/*
 * Binder for the null background on a skeleton layout: bind() only makes the root visible, since
 * bindContent fills nothing.
 */
package hover.bind.base

import android.widget.ImageView
import app.content.item.Background
import app.tv.hover.skeleton.SkeletonHoverBinding

class PlaceholderHoverBinder : HoverBinder<Background.NullBackground, SkeletonHoverBinding>() {
    override fun bindContent(binding: SkeletonHoverBinding, item: Background.NullBackground, backgroundCover: ImageView?) {
        //do nothing
    }

}
