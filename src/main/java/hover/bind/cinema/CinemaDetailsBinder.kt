/*
 * Fills a cinema hover from a titled background the same way as the event hover but without a live
 * label: optional cover, logo or name, recommended sticker, subtitle, description and custom
 * sticker.
 */
package hover.bind.cinema

import android.view.View
import android.widget.ImageView
import app.content.item.Background
import app.image.loader.loadImageWithDrawable
import app.tv.hover.channel.CinemaDetailsBinding
import app.ui.text.setTextOrGone
import hover.bind.base.HoverBinder

class CinemaDetailsBinder : HoverBinder<Background.TitledBackground, CinemaDetailsBinding>() {

    override fun bindContent(binding: CinemaDetailsBinding, item: Background.TitledBackground, backgroundCover: ImageView?) {
        if (backgroundCover != null) {
            val cover = item.cover
            backgroundCover.loadImageWithDrawable(cover.url, null, cover.width, cover.height)
        }

        // Logo and name are exclusive: a title cover clears the name text, and without one a null
        // name is shown as an empty string.
        binding.hoverCinemaBackgroundLogo.visibility = if (item.titleCover == null) View.GONE else View.VISIBLE
        val titleCover = item.titleCover
        if (titleCover != null) {
            binding.hoverCinemaBackgroundLogo.loadImageWithDrawable(titleCover.url, null)
            binding.hoverCinemaBackgroundName.text = null
        } else {
            binding.hoverCinemaBackgroundName.text = item.name ?: ""
        }

        binding.hoverCinemaBackgroundRecommendedSticker.setTextOrGone(item.recommendedText)

        // Set directly, so a null subtitle or description clears earlier text.
        binding.hoverCinemaBackgroundSubtitle.text = item.subtitle
        binding.hoverCinemaBackgroundDescription.text = item.description
        binding.hoverCinemaBackgroundCustomTextSticker.setTextOrGone(item.stickerText)
    }
}
