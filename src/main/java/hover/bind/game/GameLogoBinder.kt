/*
 * Binds an age-cover background by loading its cover into the background view, when given, with a
 * corner argument of 0 and the cover's size; the program binding is unused.
 */
package hover.bind.game

import android.widget.ImageView
import app.content.item.Background
import app.image.loader.loadImageWithCorner
import app.tv.hover.gameprogram.ProgramHoverBackgroundBinding
import hover.bind.base.HoverBinder

class GameLogoBinder : HoverBinder<Background.AgeCoverBackground, ProgramHoverBackgroundBinding>() {

    override fun bindContent(binding: ProgramHoverBackgroundBinding, item: Background.AgeCoverBackground, backgroundCover: ImageView?) {
        val cover = item.cover
        backgroundCover?.loadImageWithCorner(cover.url, 0, cover.width, cover.height)
    }

}
