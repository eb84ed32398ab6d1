/*
 * Binds a ContentInfo.Event to the event about card: two action buttons driven by aboutState, a
 * live-status label, title and subtitle, a preview button placed left or right, video-quality
 * stickers, audio languages and a play-progress drawable on the primary button. createViewHolder
 * installs a listener that turns the holder's outerMarginStart into a left layout margin, and then
 * copies the adapter's value into it. BaseRailAdapter's onViewAttachedToWindow assigns the value
 * again on attach, and the listener fires only when the value changes. All view lookups go through
 * findViewCached, so each id is searched once per holder.
 */
package app.cinema.description.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.recyclerview.widget.RecyclerView
import app.about.panel.AboutState
import app.about.panel.WatchOption.WatchProgress
import app.content.card2.ContentCard
import app.payment.success.model.tabs.ContentInfo
import app.contentcard.presentation.KeyedContainerProvider
import app.recycler.prefetch.ViewHolderSpec
import app.about.panel.EventInfo
import app.ui.text.setCompoundDrawables
import app.ui.text.setTextOrGone
import app.view.extensions.context
import app.view.extensions.longOrZero
import app.view.extensions.resolveColor
import app.view.extensions.resources
import app.view.extensions.setImageResourceOrGone
import app.sport.res.row.PlayProgressDrawable as PlayDrawable
import ru.fenvinor.ui.sticker.livecontent.widget.LiveContentView
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R

/**
 * When buttonClick is null, the action buttons still show their text but clicks do nothing.
 * trailerButtonClick runs on every preview-button click.
 */
class EventCardAdapterDelegate(
    stateHolder: KeyedContainerProvider,
    private val buttonClick: ((buttonAction: AboutState.ClickAction) -> Unit)? = null,
    private val trailerButtonClick: () -> Unit
) : BaseRailAdapter<ContentInfo.Event, Any, BaseRailAdapter.BaseRailViewHolder>(
    stateHolder, R.layout.item_event_about, ContentInfo.Event::class.java
), ViewHolderSpec by fallbackDelegate {

    /**
     * Returns the overridden createViewHolder below directly, skipping the unchecked cast in the
     * base class.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseRailViewHolder = createViewHolder(parent)

    override fun onBindViewHolder(item: ContentInfo.Event, holder: BaseRailViewHolder, payloads: List<Any>) {
        val button1 = holder.findViewCached<OkkoButton>(R.id.contentCardEventPrimaryButton)
        val button1Data = item.aboutState.button
        val button2 = holder.findViewCached<OkkoButton>(R.id.contentCardEventSecondaryButton)
        val button2Data = item.aboutState.secondaryButton

        // Primary and secondary buttons get the same treatment. When their data is null, the text
        // passed is null and the click listener does nothing.
        arrayOf(button1 to button1Data, button2 to button2Data).forEach { (button, buttonData) ->
            button.setTextOrGone(buttonData?.text)
            // The listener is replaced on each bind, so a recycled holder reacts to the current
            // item's clickAction and not to an earlier one.
            button.setOnClickListener {
                buttonData?.let { buttonClick?.invoke(it.clickAction) }
            }
        }

        val eventInfo = item.eventInfo
        eventInfo.labelLiveContentType?.let {
            val labelView = holder.findViewCached<LiveContentView>(R.id.contentCardEventStatusLabel)
            labelView.setContentType(it)
        }

        // INVISIBLE rather than GONE keeps the label's space in the layout, so neighbouring views
        // do not shift when there is no live type.
        holder.findViewCached<LiveContentView>(R.id.contentCardEventStatusLabel).visibility =
            if (eventInfo.labelLiveContentType == null) View.INVISIBLE else View.VISIBLE

        holder.findViewCached<TextView>(R.id.contentCardEventTitle).text = eventInfo.title
        holder.findViewCached<TextView>(R.id.contentCardEventStatus).setTextOrGone(eventInfo.subTitle)
        // The preview button is shown for LEFT and RIGHT and hidden only for NONE.
        holder.findViewCached<OkkoButton>(R.id.contentCardEventPreviewButton).visibility =
            if (eventInfo.announce != EventInfo.AnnounceSide.NONE) View.VISIBLE else View.GONE
        holder.findViewCached<OkkoButton>(R.id.contentCardEventPreviewButton).text = eventInfo.previewButtonText
        when (eventInfo.announce) {
            EventInfo.AnnounceSide.LEFT -> {
                // LEFT clears the startToEnd constraint, so the button is no longer placed after
                // the secondary button. It gets the trailer icon style.
                holder.findViewCached<OkkoButton>(R.id.contentCardEventPreviewButton)
                    .updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToEnd = ConstraintLayout.LayoutParams.UNSET
                    }
                holder.findViewCached<OkkoButton>(R.id.contentCardEventPreviewButton)
                    .applyIconButtonStyle(R.drawable.icon_trailer_24)
            }
            EventInfo.AnnounceSide.RIGHT -> {
                holder.findViewCached<OkkoButton>(R.id.contentCardEventPreviewButton).updateLayoutParams<ConstraintLayout.LayoutParams> {
                    startToEnd = R.id.contentCardEventSecondaryButton
                }
                // This relies on the primary button's visibility already set by setTextOrGone
                // above. With a visible primary, the preview shows as text; otherwise it shows as
                // a play icon.
                if (holder.findViewCached<OkkoButton>(R.id.contentCardEventPrimaryButton).visibility == View.VISIBLE) {
                    holder.findViewCached<OkkoButton>(R.id.contentCardEventPreviewButton).applyTextButtonStyle()
                } else {
                    holder.findViewCached<OkkoButton>(R.id.contentCardEventPreviewButton)
                        .applyIconButtonStyle(R.drawable.icon_play_rounded_big_32)
                }
            }
            else -> Unit
        }
        holder.findViewCached<OkkoButton>(R.id.contentCardEventPreviewButton).setOnClickListener {
            trailerButtonClick.invoke()
        }
        val videoQuality = eventInfo.videoQuality
        // The HDR icon is reset on every bind, so a recycled holder that last showed UHD_HDR does
        // not keep it. Only the UHD_HDR branch makes it visible again.
        holder.findViewCached<AppCompatImageView>(R.id.contentCardEventVideoQualityHdrIcon).visibility = View.GONE
        val videoResId = when (videoQuality) {
            ContentCard.VideoQuality.SD -> R.drawable.sticker_quality_sd_32
            ContentCard.VideoQuality.FULL_HD -> R.drawable.sticker_quality_full_hd_32
            ContentCard.VideoQuality.UHD -> R.drawable.sticker_quality_uhd_4k_32
            ContentCard.VideoQuality.UHD_HDR -> {
                holder.findViewCached<AppCompatImageView>(R.id.contentCardEventVideoQualityHdrIcon).visibility = View.VISIBLE
                R.drawable.sticker_quality_4k_hdr_32
            }
            else -> null
        }
        // Any other quality, null included, passes null here.
        holder.findViewCached<AppCompatImageView>(R.id.contentCardEventVideoQualityIcon).setImageResourceOrGone(
            videoResId
        )
        val audioLanguage = holder.findViewCached<TextView>(R.id.contentCardEventAudioLanguages)
        audioLanguage.text = eventInfo.audioLanguages
        // A null audioLanguages sets empty text on the TextView, so the view is hidden in that
        // case too.
        audioLanguage.visibility = if (audioLanguage.text.isNotEmpty()) View.VISIBLE else View.GONE

        // This runs after the shared button loop and overrides the secondary button's style: a
        // WatchProgress state gets the to-start icon, anything else gets the plain text style.
        if (item.aboutState is WatchProgress) {
            holder.findViewCached<OkkoButton>(R.id.contentCardEventSecondaryButton)
                .applyIconButtonStyle(R.drawable.icon_to_start_24)
        } else {
            holder.findViewCached<OkkoButton>(R.id.contentCardEventSecondaryButton).applyTextButtonStyle()
        }

        val button = holder.findViewCached<OkkoButton>(R.id.contentCardEventPrimaryButton)
        // The PlayDrawable already in the primary button's first compound slot is reused.
        // Otherwise a new one, dp32 square, is created and set as the start drawable.
        val playProgressDrawable = (button.compoundDrawables[0] as? PlayDrawable)
            ?: PlayDrawable(holder.context).apply {
                setBounds(
                    0,
                    0,
                    holder.resources.getDimensionPixelSize(R.dimen.dp32),
                    holder.resources.getDimensionPixelSize(R.dimen.dp32)
                )
                backgroundColor = holder.context.resolveColor(R.color.white_20)
                holder.findViewCached<OkkoButton>(R.id.contentCardEventPrimaryButton)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(this, null, null, null)
            }
        val progress = item.aboutState.playbackTimeMark.longOrZero()
        val duration = item.aboutState.duration.longOrZero()
        val isWatched = item.aboutState.isWatched
        playProgressDrawable.setProgress(progress, duration, isWatched, false)

        // When this helper view gains focus, focus is passed on to the primary button.
        val watchProgress = holder.findViewCached<View>(R.id.contentCardEventBottomHelperView)
        watchProgress.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) {
                holder.findViewCached<OkkoButton>(R.id.contentCardEventPrimaryButton).requestFocus()
            }
        }

    }

    /**
     * Left margin example: with outerMarginStart 48 and a rail content padding of 24, the margin
     * becomes 72. A value of 0 or less gives a margin of 0.
     */
    override fun createViewHolder(parent: ViewGroup): BaseRailViewHolder {
        val vh = super.createViewHolder(parent)

        vh.outerMarginChangeListener = { outerMarginStart ->
            val startPadding = if (outerMarginStart > 0) outerMarginStart + vh.context.resources.getDimensionPixelSize(R.dimen.app_fragment_rail_content_padding_start) else 0
            vh.itemView.updateLayoutParams<RecyclerView.LayoutParams> {
                updateMargins(left = startPadding)
            }
        }
        // Set after the listener is installed so a non-zero adapter value applies at once. A value
        // of 0 equals the observable's initial value, so it triggers nothing.
        vh.outerMarginStart = outerMarginStart
        vh.findViewCached<OkkoButton>(R.id.contentCardEventPrimaryButton).requestFocus()
        return vh
    }


    /**
     * Puts the icon in the first compound slot with the others cleared. Padding is left dp8 and
     * right dp18, with the big-icon vertical padding on top and bottom.
     */
    fun Button.applyIconButtonStyle(@DrawableRes icon: Int) {
        val r = resources
        setCompoundDrawables(icon, 0, 0, 0)
        setPadding(
            r.getDimensionPixelOffset(R.dimen.dp8),
            r.getDimensionPixelOffset(R.dimen.button_big_icon_vertical_padding),
            r.getDimensionPixelOffset(R.dimen.dp18),
            r.getDimensionPixelOffset(R.dimen.button_big_icon_vertical_padding)
        )

    }

    /**
     * Clears all compound drawables and uses equal dp18 left and right padding.
     */
    fun Button.applyTextButtonStyle() {
        val r = resources
        setCompoundDrawables(0, 0, 0, 0)
        setPadding(
            r.getDimensionPixelOffset(R.dimen.dp18),
            r.getDimensionPixelOffset(R.dimen.button_big_icon_vertical_padding),
            r.getDimensionPixelOffset(R.dimen.dp18),
            r.getDimensionPixelOffset(R.dimen.button_big_icon_vertical_padding)
        )
    }

    companion object {

        /**
         * One ViewHolderSpec, held by the companion, is shared by every instance of this delegate.
         */
        private val fallbackDelegate: ViewHolderSpec = ViewHolderSpec.create()
    }
}
