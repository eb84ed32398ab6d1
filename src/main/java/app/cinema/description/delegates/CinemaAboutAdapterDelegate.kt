/*
 * Binds a cinema content item into a rail's "about" card, filling an info line, video and sound
 * quality stickers, audio and subtitle language lines, title texts, up to two action buttons, a
 * bookmark button, a play progress drawable, a label and a thumb rating view. onBindViewHolder
 * looks up each view by id in the holder's item view and sets it on every bind, so it overwrites
 * most state that a recycled holder kept from an earlier item. Clicks go to the optional
 * constructor callbacks, either directly or through listener objects that receive this delegate.
 * Prefetch settings are forwarded to one ViewHolderSpec shared by all instances.
 */
package app.cinema.description.delegates

import android.content.res.ColorStateList
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import app.about.panel.UiLabelModel
import app.about.panel.AboutState.ClickAction
import app.about.panel.AboutState.Button2 as UiButtonModel
import app.payment.success.model.tabs.ContentInfo
import app.content.card2.ContentCard.AudioQuality
import app.content.card2.ContentCard
import app.content.card2.VideoQuality
import app.recycler.prefetch.ViewHolderSpec
import app.contentcard.presentation.KeyedContainerProvider
import app.ui.text.setCompoundDrawablesDefaults
import app.ui.text.setTextOrGone
import app.view.extensions.getViewHolderContext
import app.view.extensions.getViewHolderResources
import app.view.extensions.longOrZero
import app.view.extensions.resolveColor
import app.view.extensions.setImageResourceOrGone
import app.sport.res.row.PlayProgressDrawable as PlayDrawable
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import ru.fenvinor.ui.tv.widget.rate.RateOkkoView
import tv.fenvinor.androidtv.R
import unnamed.ItemPaddingUpdater

/**
 * Delegate for loading data into view
 */
class CinemaAboutAdapterDelegate(
    stateHolder: KeyedContainerProvider,
    buttonClick: ((action: ClickAction) -> Unit)? = null,
    trailerButtonClick: (() -> Unit)? = null,
    rememberButtonClick: ((Boolean) -> Unit)? = null,
    thumbClick: ((ContentCard.ThumbRating) -> Unit)? = null
) : BaseRailAdapter<ContentInfo.Cinema, Any, BaseRailAdapter.BaseRailViewHolder>(stateHolder, R.layout.item_cinema_about, ContentInfo.Cinema::class.java),
    ViewHolderSpec {

    private val delegate: ViewHolderSpec = defaultDelegate
    /**
     * When null, button clicks are still wired but do nothing, because the listener is called with
     * a safe call.
     */
    private val buttonClickListener: ((action: ClickAction) -> Unit)? = buttonClick
    /**
     * These public fields are not read in this class; the delegate instance itself is passed to
     * the click listener objects created in onBindViewHolder.
     */
    @JvmField val trailerButtonClickListener: (() -> Unit)? = trailerButtonClick
    @JvmField val rememberButtonClickListener: ((Boolean) -> Unit)? = rememberButtonClick
    @JvmField val thumbClickListener: ((ContentCard.ThumbRating) -> Unit)? = thumbClick

    override fun onBindViewHolder(
        item: ContentInfo.Cinema,
        holder: BaseRailViewHolder,
        payloads: List<Any>
    ) {
        val infoPanelModel = item.infoPanel
        val infoLine: TextView = holder.itemView.findViewById(R.id.contentCardCinemaAboutInfoLine)
        infoLine.text = infoPanelModel.movieAboutInfo
        // Visibility is set here, before the separator logic below, because that logic reads
        // isVisible back from this view.
        infoLine.visibility = if (infoLine.text.isNotEmpty()) VISIBLE else GONE

        val videoQuality = infoPanelModel.videoQuality
        // The HDR icon is hidden on every bind and shown again only in the Q_HDR branch, so a
        // recycled holder does not keep it from an earlier HDR item.
        holder.itemView.findViewById<AppCompatImageView>(R.id.contentCardVideoQualityHdrIcon).visibility =
            GONE

        // Q_HDR uses the 4K sticker together with the separate HDR icon; any value not listed
        // gives null.
        val qualityImageResourceId = when (videoQuality) {
            VideoQuality.Q_SD -> {
                R.drawable.sticker_quality_sd_20
            }
            VideoQuality.Q_FULL_HD -> {
                R.drawable.sticker_quality_full_hd_20
            }
            VideoQuality.Q_ULTRA_HD -> {
                R.drawable.sticker_quality_uhd_4k_20
            }
            VideoQuality.Q_HDR -> {
                holder.itemView.findViewById<AppCompatImageView>(R.id.contentCardVideoQualityHdrIcon).visibility =
                    VISIBLE
                R.drawable.sticker_quality_4k_20
            }
            else -> null
        }
        // The resource id may be null here; the separator checks below read this icon's visibility
        // after this call.
        holder.itemView.findViewById<AppCompatImageView>(R.id.contentCardVideoQualityIcon)
            .setImageResourceOrGone(qualityImageResourceId)

        val soundQuality = infoPanelModel.audioQuality
        // Only the three Dolby variants map to a sticker; any other audio quality gives null.
        val soundQualityImageResourceId = when (soundQuality) {
            AudioQuality.DOLBY_5_1 -> {
                R.drawable.sticker_quality_dolby_5_1_20
            }
            AudioQuality.DOLBY_ATMOS -> {
                R.drawable.sticker_quality_dolby_atmos_20
            }
            AudioQuality.DOLBY -> {
                R.drawable.sticker_quality_dolby_20
            }
            else -> null
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.contentCardSoundQualityIcon)
            .setImageResourceOrGone(soundQualityImageResourceId)

        val audioLanguages: TextView = holder.itemView.findViewById(R.id.contentCardAudioLanguages)
        audioLanguages.text = infoPanelModel.audioLanguages
        audioLanguages.visibility = if (audioLanguages.text.isNotEmpty()) VISIBLE else GONE

        val subtitleLanguages: TextView = holder.itemView.findViewById(R.id.contentCardSubtitlesLanguages)
        subtitleLanguages.text = infoPanelModel.subTitleLanguages
        subtitleLanguages.visibility = if (subtitleLanguages.text.isNotEmpty()) VISIBLE else GONE

        // Example: info line hidden, a quality icon shown, audio languages shown, subtitles empty
        // gives no quality separator (nothing before it), an audio separator (quality is before
        // it) and no subtitles separator.
        val isInfoLineVisible = holder.itemView.findViewById<TextView>(R.id.contentCardCinemaAboutInfoLine).isVisible
        val isVideoInfoVisible =
            holder.itemView.findViewById<AppCompatImageView>(R.id.contentCardVideoQualityIcon).isVisible
                    || holder.itemView.findViewById<AppCompatImageView>(R.id.contentCardSoundQualityIcon).isVisible
        val isAudioInfoVisible =
            holder.itemView.findViewById<TextView>(R.id.contentCardAudioLanguages).isVisible
        val isSubtitlesInfoVisible =
            holder.itemView.findViewById<TextView>(R.id.contentCardSubtitlesLanguages).isVisible

        // A separator is shown only when its block and some block before it are visible
        holder.itemView.findViewById<android.view.View>(R.id.contentCardVideoAndSoundQualitySeparator).visibility =
            if (isInfoLineVisible && isVideoInfoVisible) VISIBLE else GONE
        holder.itemView.findViewById<android.view.View>(R.id.contentCardAudioLanguagesSeparator).visibility =
            if (isAudioInfoVisible && (isInfoLineVisible || isVideoInfoVisible)) VISIBLE else GONE
        holder.itemView.findViewById<android.view.View>(R.id.contentCardSubtitlesLanguagesSeparator).visibility =
            if (isSubtitlesInfoVisible && (isInfoLineVisible || isVideoInfoVisible || isAudioInfoVisible)) VISIBLE else GONE

        val aboutState = item.aboutState
        holder.itemView.findViewById<TextView>(R.id.contentCardLabel).visibility = INVISIBLE
        holder.itemView.findViewById<TextView>(R.id.contentCardTitle).text = aboutState.subtitle
        holder.itemView.findViewById<TextView>(R.id.contentCardSubtitle).setTextOrGone(aboutState.name)

        // The primary button is paired with aboutState.button and the secondary one with
        // aboutState.secondaryImage; a null model hides its button.
        val buttonPairs: List<Pair<OkkoButton, UiButtonModel?>> =
            listOf(
                holder.itemView.findViewById<OkkoButton>(R.id.contentCardCinemaPrimaryButton) to aboutState.button,
                holder.itemView.findViewById<OkkoButton>(R.id.contentCardSecondaryButton) to aboutState.secondaryImage
            )
        buttonPairs.forEach { (button: OkkoButton, buttonModel: UiButtonModel?) ->
            if (buttonModel != null) {
                button.text = buttonModel.text
                // Each bind sets a new listener that captures this bind's model, replacing any
                // listener from a previous item.
                button.setOnClickListener { buttonClickListener?.invoke(buttonModel.clickAction) }
                button.visibility = VISIBLE
            } else {
                button.visibility = GONE
            }
        }

        // The bookmark state comes from isLast; the click sends it as it is, and the receiver
        // (ContentCardViewModel.addOrRemoveBookmark) removes a bookmarked card and adds any other.
        val isFavorite = aboutState.isLast
        holder.itemView.findViewById<ImageButton>(R.id.contentCardAboutBookmark)
            .setImageResource(if (isFavorite) R.drawable.icon_ready_24 else R.drawable.icon_plus_24)
        // The listener is rebuilt on every bind with the isFavorite value of this bind.
        holder.itemView.findViewById<ImageButton>(R.id.contentCardAboutBookmark)
            .setOnClickListener(ToggleClickListener(this, isFavorite))

        // The first compound drawable is reused when it is already a PlayDrawable, so repeated
        // binds on a recycled holder do not add new drawables; otherwise one is created with 32dp
        // bounds, a white_20 background and set as the start drawable.
        val primaryButtonDrawable = holder.itemView
            .findViewById<OkkoButton>(R.id.contentCardCinemaPrimaryButton)
            .compoundDrawables
            .firstOrNull() as? PlayDrawable
            ?: PlayDrawable(holder.getViewHolderContext()).apply {
                setBounds(
                    0,
                    0,
                    holder.getViewHolderResources().getDimensionPixelSize(R.dimen.dp32),
                    holder.getViewHolderResources().getDimensionPixelSize(R.dimen.dp32)
                )
                backgroundColor = holder.getViewHolderContext().resolveColor(R.color.white_20)
                holder.itemView.findViewById<OkkoButton>(R.id.contentCardCinemaPrimaryButton)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(this, null, null, null)
            }

        // Both times go through longOrZero before being passed to setProgress together with
        // aboutState.isFirst and a fixed false.
        val fromTime = aboutState.fromTime.longOrZero()
        val toTime = aboutState.toTime.longOrZero()
        primaryButtonDrawable.setProgress(fromTime,toTime,aboutState.isFirst, false)

        val label: UiLabelModel? = aboutState.action
        holder.itemView.findViewById<TextView>(R.id.contentCardLabel).run {
            // This replaces the INVISIBLE set earlier in the bind; when the label is null the view
            // is hidden, and its text, color and drawables stay as the previous bind left them.
            visibility = if (label != null) VISIBLE else GONE
            if (label != null) {
                text = label.text
                val labelColor = ColorStateList.valueOf(context.resolveColor(label.colorRes))
                setTextColor(labelColor)
                // The icon tint follows the label color only when needTintIcon is set; otherwise a
                // null tint list is passed.
                setCompoundDrawableTintList(labelColor.takeIf { label.needTintIcon })
                // A label without a secondary icon clears the one of a previous bind.
                setCompoundDrawablesDefaults(label.secondaryIconRes ?: 0)
            }
        }
        // Without a label, null is passed as the icon resource.
        holder.itemView.findViewById<ImageView>(R.id.contentCardLabelIcon)
            .setImageResourceOrGone(label?.iconRes)

        // A new ActionClickListener is created on every bind with this delegate as its argument.
        holder.itemView.findViewById<OkkoButton>(R.id.contentCardAboutTrailer)
            .setOnClickListener(ActionClickListener(this))

        holder.itemView.findViewById<RateOkkoView>(R.id.contentCardRate).run {
            // Exhaustive mapping from the card's rating to the view's thumb state; a new rating
            // value stops this from compiling. RatingSelectionMapper maps back by the thumb state's
            // ordinal (LIKE, DISLIKE, NONE).
            thumbState = when (item.thumb) {
                ContentCard.ThumbRating.NONE -> RateOkkoView.ThumbState.NONE
                ContentCard.ThumbRating.LIKE -> RateOkkoView.ThumbState.LIKE
                ContentCard.ThumbRating.DISLIKE -> RateOkkoView.ThumbState.DISLIKE
            }
            // A new RatingSelectionMapper is built on every bind, so the listener holds the
            // current item and holder rather than those of an earlier bind.
            thumbStateChangedLister = RatingSelectionMapper(item, holder, this@CinemaAboutAdapterDelegate, item) as (RateOkkoView.ThumbState) -> Unit
        }

        // Focus reaching the helper view below the card goes back to the primary button
        holder.itemView.findViewById<android.view.View>(R.id.contentCardAboutBottomHelperView)
            .setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) holder.requestPrimaryButtonFocus()
            }
    }

    /**
     * Focus is requested on the primary button as soon as the holder is created, before any bind
     * fills in its views.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseRailViewHolder {
        return super.onCreateViewHolder(parent).apply {
            outerMarginChangeListener = ItemPaddingUpdater(0, this)
            requestPrimaryButtonFocus()
        }
    }

    /**
     * This is called both at holder creation and from the bottom helper view's focus listener.
     */
    private fun BaseRailViewHolder.requestPrimaryButtonFocus() {
        itemView.findViewById<OkkoButton>(R.id.contentCardCinemaPrimaryButton).requestFocus()
    }

    /**
     * All three spec members are forwarded to the shared default spec.
     */
    override val prefetchCount get() = delegate.prefetchCount

    override val creator get() = delegate.creator

    override val id get() = delegate.id

    companion object {
        /**
         * Because it lives in the companion object, every instance of this delegate uses this one
         * spec.
         */
        private val defaultDelegate = ViewHolderSpec.create()
    }
}
