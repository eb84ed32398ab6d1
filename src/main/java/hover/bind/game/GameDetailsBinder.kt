/*
 * Fills a match hover: loads the background cover and both team logos with a corner argument of 0,
 * shows the tournament logo only when present, sets the text fields, and builds a score whose
 * separator is tinted.
 */
package hover.bind.game

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import app.content.item.Background
import app.image.loader.loadImageWithCorner
import app.tv.hover.gameprogram.GameHoverBackgroundBinding
import hover.bind.base.HoverBinder
import ru.fenvinor.sdk.domain.entity.LiveContentType
import tv.fenvinor.androidtv.R

class GameDetailsBinder : HoverBinder<Background.MatchBackground, GameHoverBackgroundBinding>() {

    override fun bindContent(binding: GameHoverBackgroundBinding, item: Background.MatchBackground, backgroundCover: ImageView?) {
        val cover = item.cover
        backgroundCover?.loadImageWithCorner(cover.url, 0, cover.width, cover.height)

        // Team logos are read without null checks, so the item must always carry both.
        val homeTeamLogo = item.homeTeamLogo
        binding.homeTeamLogo.loadImageWithCorner(homeTeamLogo.url, 0, homeTeamLogo.width, homeTeamLogo.height)
        val awayTeamLogo = item.awayTeamLogo
        binding.awayTeamLogo.loadImageWithCorner(awayTeamLogo.url, 0, awayTeamLogo.width, awayTeamLogo.height)

        val tournamentLogo = item.tournamentLogo
        binding.tournamentLogo.visibility = if (tournamentLogo == null) View.GONE else View.VISIBLE
        if (tournamentLogo != null) {
            binding.tournamentLogo.loadImageWithCorner(tournamentLogo.url, 0, tournamentLogo.width, tournamentLogo.height)
        }

        binding.tournamentName.text = item.tournamentName
        binding.promo.text = item.description

        binding.homeTeamName.text = item.homeTeamName
        binding.awayTeamName.text = item.awayTeamName

        val liveContentType = item.liveContentType
        // The type is passed even when null or UNKNOWN; visibility is then decided separately,
        // hiding the label for both.
        binding.liveLabel.setContentType(liveContentType)
        binding.liveLabel.visibility = if (liveContentType == null || liveContentType == LiveContentType.UNKNOWN) View.GONE else View.VISIBLE

        binding.status.text = item.status

        val context = binding.gameScore.context
        val homeGoals = item.homeGoals
        val awayGoals = item.awayGoals

        // Example: 2 and 1 goals give "2", the separator string in the white_15 color, then "1";
        // only the separator is spanned.
        binding.gameScore.text = SpannableStringBuilder(homeGoals.toString())
            .append(
                SpannableStringBuilder(context.getString(R.string.hover_details_game_score_separator)).apply {
                    // The span covers the whole separator, from 0 to its length;
                    // INCLUSIVE_EXCLUSIVE extends it to text inserted at its start but not at its
                    // end.
                    setSpan(ForegroundColorSpan(context.getColor(R.color.white_15)), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            )
            .append(awayGoals.toString())
    }
}
