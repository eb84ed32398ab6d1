/*
 * Binds a channel's details into a recycled rail cell: the title, an optional subtitle, a
 * video-quality sticker, the audio languages, an optional action button and an optional coloured
 * label. Layout and item class go to BaseRailAdapter, and ViewHolderSpec is delegated to one spec
 * shared by every instance through the companion object. Every optional view's visibility, tint or
 * drawables are set on each bind, so a recycled holder does not keep a previous item's state.
 * Clicks on the button pass the bound button's clickAction to onButtonClick; when that callback is
 * null, clicks do nothing.
 */
package app.cinema.description.delegates

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.view.extensions.resolveColor
import app.view.extensions.setImageResourceOrGone
import app.recycler.prefetch.ViewHolderSpec
import app.ui.text.setCompoundDrawablesDefaults
import app.ui.text.setTextOrGone
import app.content.card2.VideoQuality
import app.contentcard.presentation.KeyedContainerProvider
import app.about.panel.AboutState
import app.payment.success.model.tabs.ContentInfo.Channel
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R
import unnamed.ItemPaddingUpdater

internal class ChannelAboutCell constructor(
    stateHolder: KeyedContainerProvider,
    private val onButtonClick: ((AboutState.ClickAction) -> Unit)? = null,
) : BaseRailAdapter<Channel, Any, BaseRailAdapter.BaseRailViewHolder>(
    stateHolder = stateHolder,
    viewHolderLayoutRes = R.layout.item_channel_about,
    itemClass = Channel::class.java
), ViewHolderSpec by sharedDelegate {

    companion object {
        /**
         * Created once with the default arguments and shared by all ChannelAboutCell instances.
         */
        private val sharedDelegate: ViewHolderSpec = ViewHolderSpec.create()
    }

    override fun onBindViewHolder(
        item: Channel,
        holder: BaseRailAdapter.BaseRailViewHolder,
        payloads: MutableList<Any>
    ) {
        val channelInfo = item.channelInfo

        val title = holder.containerView.findViewById<TextView>(R.id.contentCardChannelTitle)
        title.text = channelInfo.title

        val subTitle = holder.containerView.findViewById<TextView>(R.id.contentCardChannelSubTitle)
        subTitle.setTextOrGone(channelInfo.subTitle)

        val videoQuality = channelInfo.videoQuality
        val hdrIcon = holder.containerView.findViewById<AppCompatImageView>(R.id.contentCardChannelAboutVideoQualityHdrIcon)

        // The HDR icon is hidden first so that only the Q_HDR branch below can show it; without
        // this reset, a holder that last showed an HDR channel would keep the icon.
        hdrIcon.isVisible = false
        val videoQualityIcon = holder.containerView.findViewById<AppCompatImageView>(R.id.contentCardChannelAboutVideoQualityIcon)

        // For example, Q_FULL_HD gives the Full HD sticker and leaves the HDR icon hidden, while
        // Q_HDR gives the 4K HDR sticker and also shows the HDR icon; any other value gives null.
        val iconRes: Int? = when (videoQuality) {
            VideoQuality.Q_SD -> R.drawable.sticker_quality_sd_32
            VideoQuality.Q_FULL_HD -> R.drawable.sticker_quality_full_hd_32
            VideoQuality.Q_ULTRA_HD -> R.drawable.sticker_quality_uhd_4k_32
            VideoQuality.Q_HDR -> {
                hdrIcon.isVisible = true
                R.drawable.sticker_quality_4k_hdr_32
            }
            else -> null
        }
        videoQualityIcon.setImageResourceOrGone(iconRes)

        val audioLanguages = holder.containerView.findViewById<TextView>(R.id.contentCardChannelAboutAudioLanguages)
        audioLanguages.text = channelInfo.audioLanguages
        // Visibility is read back from the text just set, so an empty language string hides the
        // row.
        audioLanguages.isVisible = audioLanguages.text.isNotEmpty()

        val button = item.aboutState.button
        // With no button the view is hidden so a previous bind's text and click listener on this
        // recycled holder cannot be seen or used.
        holder.containerView.findViewById<OkkoButton>(R.id.contentCardChannelPrimaryButton).isVisible = button != null
        button?.let {
            val buttonView = holder.containerView.findViewById<OkkoButton>(R.id.contentCardChannelPrimaryButton)
            buttonView.setTextOrGone(button.text)

            // The listener captures this bind's button, so each rebind replaces the click action
            // with the current item's.
            holder.containerView.findViewById<OkkoButton>(R.id.contentCardChannelPrimaryButton).setOnClickListener {
                onButtonClick?.invoke(button.clickAction)
            }
        }

        val label = item.aboutState.label
        val labelView = holder.containerView.findViewById<TextView>(R.id.contentCardChannelLabel)
        // The label text and its icon are shown or hidden together, based on the same null check.
        labelView.isVisible = label != null
        holder.containerView.findViewById<ImageView>(R.id.contentCardChannelLabelIcon).isVisible = label != null

        label?.let {
            labelView.text = it.text
            val labelIconView = holder.containerView.findViewById<ImageView>(R.id.contentCardChannelLabelIcon)
            labelIconView.setImageResourceOrGone(it.iconRes)

            // The colour resource is resolved against the label's context into a single-colour
            // state list, which is reused for the text colour and, if requested, the drawable
            // tint.
            val color = ColorStateList.valueOf(labelView.context.resolveColor(it.colorRes))

            labelView.setTextColor(color)
            // Passing null when needTintIcon is false removes a tint left by an earlier bind.
            TextViewCompat.setCompoundDrawableTintList(labelView, if (it.needTintIcon) color else null)

            if (it.secondaryIconRes != null) {
                // The secondary icon is only applied when present; otherwise drawables from an
                // earlier bind are cleared.
                labelView.setCompoundDrawablesDefaults(it.secondaryIconRes.toInt())
            } else {
                labelView.setCompoundDrawables(null, null, null, null)
            }
        }


    }

    override fun createViewHolder(parent: ViewGroup): BaseRailAdapter.BaseRailViewHolder {
        val holder = super.createViewHolder(parent)
        // The outer-margin listener is attached once when the holder is created, not on each bind.
        holder.outerMarginChangeListener = ItemPaddingUpdater(0, holder)

        // Focus is requested on the button once, at creation time, before any item is bound.
        holder.containerView.findViewById<OkkoButton>(R.id.contentCardChannelPrimaryButton).requestFocus()
        return holder
    }

}
