/*
 * Binds a cover background by loading the item's cover into the optional background view, leaving
 * the collection hover binding untouched.
 */
package hover.bind.channel

import android.widget.ImageView
import app.content.item.Background
import app.image.loader.loadImageWithDrawable
import app.tv.hover.collectionevent.CollectionHoverBackgroundBinding
import hover.bind.base.HoverBinder

class ChannelLogoBinder : HoverBinder<Background.CoverBackground, CollectionHoverBackgroundBinding>() {

    override fun bindContent(binding: CollectionHoverBackgroundBinding, item: Background.CoverBackground, backgroundCover: ImageView?) {
        val cover = item.cover
        // Skipped when no cover view is passed.
        backgroundCover?.loadImageWithDrawable(cover.url, null, cover.width, cover.height)
    }

}
