/*
 * Binds sports match items into small cells showing a cover, team names, a high-fps badge, a
 * score, a status line and two optional live labels. onBindViewHolder picks the work from the
 * payloads. ON_AIR refreshes the whole live state, which includes the score; SCORE refreshes only
 * the score; anything else triggers a full bind that ends in the same live-state update. The
 * holder comes from a shared companion creator and ViewHolderSpec (prefetch count 10), which the
 * class delegates to and createViewHolder reuses.
 */
package app.tv.recycler.delegates.cards

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.loadImageWithCorner
import app.recycler.prefetch.ViewHolderSpec
import app.rail.items.SportsMatchItem
import app.ui.content.model.kind.ContentItemKind
import app.ui.text.setTextOrGone
import app.view.extensions.getViewHolderContext
import app.view.extensions.inflateViewWithRoot
import ru.fenvinor.ui.sticker.livecontent.widget.LiveContentView
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import tv.fenvinor.androidtv.R

class SportGameDelegate(
    openCardClick: ((SportsMatchItem) -> Unit)?
) : BaseDelegate<SportsMatchItem, Any, SmallCellViewHolder>(
    layoutId = R.layout.item_sport_game,
    clazz = SportsMatchItem::class.java,
    onItemClicked = openCardClick
), ViewHolderSpec by defaultDelegate {

    companion object {
        /**
         * Marked internal rather than private, so it can be reached from elsewhere in the module.
         * It inflates item_sport_game.
         */
        internal object SportGameCreator : (ViewGroup) -> RecyclerView.ViewHolder {
            override fun invoke(parent: ViewGroup): RecyclerView.ViewHolder =
                SmallCellViewHolder(parent.inflateViewWithRoot(R.layout.item_sport_game))
        }

        /**
         * Exposed publicly, typed only as the factory function.
         */
        val creator: (ViewGroup) -> RecyclerView.ViewHolder = SportGameCreator

        /**
         * Every SportGameDelegate delegates to this one spec, with ten holders prefetched.
         */
        val defaultDelegate = ViewHolderSpec.create(
            viewHolderFactory = creator,
            prefetchCount = 10
        )
    }

    /**
     * The score is rebuilt first, then the status text. Each live label is shown only when its
     * value is non-null. A hidden label is not given a content type, so it keeps whatever type it
     * had before.
     */
    fun updateLiveState(holder: SmallCellViewHolder, item: SportsMatchItem) {
        bindScore(holder, item)

        (holder.findCachedView(R.id.sportGameStatusLabel) as TextView).text = item.status

        (holder.findCachedView(R.id.sportGameFirstLabel) as LiveContentView).apply {
            visibility = if (item.firstLabel != null) View.VISIBLE else View.GONE
            item.firstLabel?.let {
                setContentType(it)
            }
        }
        (holder.findCachedView(R.id.sportGameSecondLabel) as LiveContentView).apply {
            visibility = if (item.secondLabel != null) View.VISIBLE else View.GONE
            item.secondLabel?.let {
                setContentType(it)
            }
        }
    }

    /**
     * With scores enabled and goals of 2 and 1, the label reads "2 : 1", with only the separator
     * coloured grey. When scores are disabled, null is passed to setTextOrGone.
     */
    fun bindScore(holder: SmallCellViewHolder, item: SportsMatchItem) {
        val scoreLabel = if (item.isShowScoreEnabled) {
            val context = holder.getViewHolderContext()
            val homeScore = item.homeGoals
            val awayScore = item.awayGoals
            SpannableStringBuilder(homeScore.toString())
                .append(SpannableStringBuilder(" : ").apply {
                    // The span covers only the three separator characters, and append carries it
                    // into the outer builder. The goal digits keep the TextView's own colour.
                    setSpan(
                        ForegroundColorSpan(context.getColor(R.color.grey_primary)),
                        0,
                        this.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                })
                .append(awayScore.toString())
        } else {
            null
        }

        (holder.findCachedView(R.id.sportGameScoreLabel) as TextView).setTextOrGone(scoreLabel)
    }

    override fun onBindViewHolder(
        item: SportsMatchItem,
        holder: SmallCellViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, holder, payloads)
        // ON_AIR is checked before SCORE, so a payload list holding both runs updateLiveState,
        // which already calls bindScore. An empty payload list falls through to the full bind.
        when {
            payloads.contains(ContentItemKind.ON_AIR) -> updateLiveState(holder, item)
            payloads.contains(ContentItemKind.SCORE) -> bindScore(holder, item)
            else -> {
                (holder.findCachedView(R.id.sportGameCover) as ImageView).loadImageWithCorner(
                    item.coverUrl,
                    R.drawable.placeholder_rect_rounded_6,
                    radius = holder.cornerRadius
                )

                (holder.findCachedView(R.id.sportGameHighFpsLabel) as ImageView).apply {
                    // The badge is removed from layout entirely (GONE) when the match has no high
                    // frame rate.
                    visibility = if (!item.hasHighFps) View.GONE else View.VISIBLE
                }

                (holder.findCachedView(R.id.sportGameHomeTeam) as TextView).text =
                    item.homeTeamName
                (holder.findCachedView(R.id.sportGameAwayTeam) as TextView).text =
                    item.awayTeamName

                // The full bind finishes with the same live-state path used for ON_AIR payloads,
                // so both paths keep the score, status and labels consistent.
                updateLiveState(holder, item)
            }
        }
    }

    /**
     * The spec's creator yields SportGameCreator's holder, so the cast holds.
     */
    override fun createViewHolder(parent: ViewGroup): SmallCellViewHolder =
        defaultDelegate.creator(parent) as SmallCellViewHolder
}
