/*
 * Binds a cover-only background by loading its cover, with its width and height, into the
 * background view when one is given; the channel hover binding is not touched.
 */
package hover.bind.cinema

import android.widget.ImageView
import app.content.item.Background
import app.image.loader.loadImageWithDrawable
import app.tv.hover.channel.ChannelHoverBackgroundBinding
import hover.bind.base.HoverBinder

class CinemaLogoBinder : HoverBinder<Background.CoverOnlyBackground, ChannelHoverBackgroundBinding>() {

    override fun bindContent(binding: ChannelHoverBackgroundBinding, item: Background.CoverOnlyBackground, backgroundCover: ImageView?) {
        if (backgroundCover != null) {
            val cover = item.cover
            backgroundCover.loadImageWithDrawable(cover.url, null, cover.width, cover.height)
        }
    }

}
