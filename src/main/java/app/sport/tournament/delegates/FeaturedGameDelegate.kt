/*
 * Binds featured game items and supports partial rebinds driven by payloads. ON_AIR refreshes
 * status, labels, watch button and score, SCORE refreshes only the score, and anything else does a
 * full bind. The full bind goes through FocusableCellDelegate, which prefetches images and invokes
 * the cover loader before the base bind, then fills teams, commentary and buttons. Click listeners
 * capture the bound item, so they are set during binding and cleared in onViewRecycled.
 * ViewHolderSpec is forwarded to the companion's shared spec.
 */
package app.sport.tournament.delegates

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.loadImage
import app.recycler.prefetch.ViewHolderSpec
import app.tv.items.ContentTreeNode
import app.tv.items.GameItem
import app.ui.content.model.kind.ContentItemKind
import app.ui.text.setTextOrGone
import app.view.extensions.inflateViewWithRoot
import ru.fenvinor.ui.sticker.livecontent.widget.LiveContentView
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R

class FeaturedGameDelegate(
    openCardClick: ((GameItem) -> Unit)?,
    watchClick: ((GameItem) -> Unit)?,
    coverLoader: (String) -> Unit
) :
    FocusableCellDelegate<GameItem, ContentTreeNode, FeaturedGameHolder>(
        coverLoader,
        R.layout.item_featured_game,
        GameItem::class.java,
        openCardClick
    ),
    ViewHolderSpec by fallbackDelegate {

    /**
     * These are nullable callbacks, and when one is null a click on the matching button does
     * nothing. openCardClick is also handed to the base class as its item-click callback.
     */
    val watchClickListener: ((GameItem) -> Unit)? = watchClick

    private val openCardClickListener: ((GameItem) -> Unit)? = openCardClick

    override fun onCreateViewHolder(parent: ViewGroup): FeaturedGameHolder {
        return createCellViewHolder(parent)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {

        super.onViewRecycled(holder)

        // Clearing both button listeners drops the lambdas that captured the last bound item, so a
        // recycled holder no longer invokes callbacks with the previously bound item.
        with(holder as FeaturedGameHolder) {
            findViewById<OkkoButton>(R.id.sportFeaturedGameOpenCardButton).setOnClickListener(null)
            findViewById<OkkoButton>(R.id.sportFeaturedGameWatchButton).setOnClickListener(null)
        }
    }

    private fun createCellViewHolder(parent: ViewGroup): FeaturedGameHolder {

        return creator(parent) as FeaturedGameHolder
    }

    private fun bindStatus(holder: FeaturedGameHolder, item: GameItem) {
        with(holder) {
            // Status binding also refreshes the score, so an ON_AIR payload updates both.
            bindScore(holder, item)
            findViewById<TextView>(R.id.sportFeaturedGameStatus).text = item.status
            findViewById<LiveContentView>(R.id.sportFeaturedGameFirstLabel).apply {
                // A null label is hidden but setContentType is skipped, so the view keeps whatever
                // type an earlier bind gave it.
                isVisible = item.firstLabel != null
                item.firstLabel?.let(this::setContentType)
            }
            findViewById<LiveContentView>(R.id.sportFeaturedGameSecondLabel).apply {
                isVisible = item.secondLabel != null
                item.secondLabel?.let(this::setContentType)
            }
            findViewById<OkkoButton>(R.id.sportFeaturedGameWatchButton).apply {
                setTextOrGone(item.watchButtonText)
                // The listener depends on visibility after setTextOrGone: a visible button gets a
                // callback bound to this item, and otherwise the listener is cleared.
                setOnClickListener(
                    if (isVisible) {
                        View.OnClickListener { watchClickListener?.invoke(item) }
                    } else {
                        null
                    }
                )
            }
        }
    }

    private fun bindScore(
        holder: FeaturedGameHolder,
        item: GameItem
    ) {
        // Example: homeGoals 2 and awayGoals 1 give "2 : 1", with only the three-character
        // separator tinted grey, from index 0 to its length. When scores are disabled, null goes
        // to setTextOrGone.
        val scoreLabel = if (item.isShowScoreEnabled) {
            val context = holder.containerView.context
            // Home and away goals separated by a grey " : "
            SpannableStringBuilder(item.homeGoals.toString())
                .append(
                    SpannableStringBuilder(" : ").apply {
                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_primary)),
                            0,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                )
                .append(item.awayGoals.toString())
        } else {
            null
        }
        holder.findViewById<TextView>(R.id.sportFeaturedGameScoreLabel).setTextOrGone(scoreLabel)
    }

    override fun onBindViewHolder(item: GameItem, holder: FeaturedGameHolder, payloads: List<Any>) {
        when {
            // Order matters: a payload list holding both ON_AIR and SCORE takes this branch, which
            // still updates the score through bindStatus.
            payloads.contains(ContentItemKind.ON_AIR) -> {

                bindStatus(holder, item)
            }
            payloads.contains(ContentItemKind.SCORE) -> {
                bindScore(holder, item)
            }
            else -> {

                // Any other payload, including an empty list, gets a full bind that starts with
                // the parent chain.
                super.onBindViewHolder(item, holder, payloads)

                with(holder) {

                    findViewById<ImageView>(R.id.sportFeaturedGameHighFpsLabel)
                        .isVisible = item.hasHighFps
                    // Team logos load with 0 as the placeholder argument.
                    findViewById<ImageView>(R.id.sportFeaturedAwayTeamLogo)
                        .loadImage(item.awayTeamLogoUrl, 0)
                    findViewById<TextView>(R.id.sportFeaturedAwayTeamName).text = item.awayTeamName

                    findViewById<ImageView>(R.id.sportFeaturedHomeTeamLogo)
                        .loadImage(item.homeTeamLogoUrl, 0)
                    findViewById<TextView>(R.id.sportFeaturedHomeTeamName).text = item.homeTeamName

                    findViewById<TextView>(R.id.sportFeaturedCommentaryBy).text = item.commentaryBy

                    findViewById<OkkoButton>(R.id.sportFeaturedGameOpenCardButton).text =
                        item.detailButtonText

                    bindStatus(holder, item)

                    // The open-card button invokes the open-card callback.
                    findViewById<OkkoButton>(R.id.sportFeaturedGameOpenCardButton).setOnClickListener {
                        openCardClickListener?.invoke(item)
                    }
                }
            }
        }
    }

    companion object {

        private val holderFactory: (ViewGroup) -> RecyclerView.ViewHolder = { parent ->
            FeaturedGameHolder(parent.inflateViewWithRoot(R.layout.item_featured_game) as ViewGroup)
        }

        val fallbackDelegate = ViewHolderSpec.create(viewHolderFactory = holderFactory)

        /** The view type of this cell, for the screens that size the shared pool. */
        val SPEC: ViewHolderSpec
            get() = fallbackDelegate
    }
}
