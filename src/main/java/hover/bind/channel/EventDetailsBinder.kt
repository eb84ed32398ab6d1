/*
 * Fills an event hover from a live background: loads the cover into the optional background view,
 * then shows either a title-cover logo or the name, a live label when a content type exists, and
 * the subtitle, description and sticker texts.
 */
package hover.bind.channel

import android.view.View
import android.widget.ImageView
import app.content.item.Background
import app.image.loader.loadImageWithDrawable
import app.tv.hover.collectionevent.EventHoverBackgroundBinding
import app.ui.text.setTextOrGone
import hover.bind.base.HoverBinder

class EventDetailsBinder : HoverBinder<Background.LiveBackground, EventHoverBackgroundBinding>() {
    override fun bindContent(binding: EventHoverBackgroundBinding, item: Background.LiveBackground, backgroundCover: ImageView?) {
        if (backgroundCover != null) {
            val cover = item.cover
            backgroundCover.loadImageWithDrawable(cover.url, null, cover.width, cover.height)
        }

        // Logo and name are exclusive: with a title cover the name is cleared, otherwise a null
        // name becomes an empty string.
        binding.logo.visibility = if (item.titleCover == null) View.GONE else View.VISIBLE
        val titleCover = item.titleCover
        if (titleCover != null) {
            binding.logo.loadImageWithDrawable(titleCover.url, null)
            binding.name.text = null
        } else {
            binding.name.text = item.name ?: ""
        }

        // Unlike the game hover, only a null type hides the label here.
        binding.liveLabel.visibility = if (item.liveContentType == null) View.GONE else View.VISIBLE
        val liveContentType = item.liveContentType
        if (liveContentType != null) {
            binding.liveLabel.setContentType(liveContentType)
        }

        binding.recommendedSticker.setTextOrGone(item.recommendedText)

        binding.subtitle.text = item.subtitle
        binding.description.text = item.description
        binding.customTextSticker.setTextOrGone(item.stickerText)
    }

}
