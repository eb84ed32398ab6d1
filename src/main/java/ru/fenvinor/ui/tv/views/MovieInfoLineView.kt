/*
 * Info row for a movie card: an availability sticker, a video quality badge, audio languages and
 * an age rating. Styled attributes decide which of the last three may appear and whether the big
 * or small variant is used. The variant fixes the inflated layout, the horizontal padding and the
 * badge drawables before any data arrives. bind then fills all four parts, and each setter hides
 * its part when its flag is off or the value is missing.
 */
package ru.fenvinor.ui.tv.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import app.availability.ui.resources.AvailabilityStickerResources
import app.content.card2.PriceBadge
import app.error.code.ImageSize
import kotlinx.android.synthetic.main.part_movie_info_line_view_small.view.*
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity.VideoQuality
import tv.fenvinor.androidtv.R

class MovieInfoLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.movieInfoLineViewStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var size: ImageSize = ImageSize.SMALL
    /**
     * Display flags default to off, so a part shows only when the style or the XML turns it on.
     */
    private var showQuality = false
    private var showLanguages = false
    private var showAccessAge = false

    init {

        context.withStyledAttributes(
            attrs,
            R.styleable.MovieInfoLineView,
            defStyleAttr,
            0
        ) {
            getBoolean(2, false)
            getBoolean(4, false)
            showQuality = getBoolean(6, false)
            showLanguages = getBoolean(3, false)
            showAccessAge = getBoolean(1, false)
            // The integer attribute is used as an ImageSize ordinal; an absent attribute gives -1,
            // which falls back to SMALL, as does any other out-of-range value.
            size = ImageSize.values().getOrNull(getInt(7, -1)) ?: ImageSize.SMALL
        }
    }

    /**
     * Declared after the attribute block, so it is computed from the final size; placed above that
     * block, it would always see the SMALL default.
     */
    private val resources: UiResources =
        when (size) {
            ImageSize.BIG -> UiResources(
                R.layout.part_movie_info_line_view_big,
                R.dimen.info_line_big_padding_start,
                R.dimen.info_line_big_padding_end,
                R.drawable.sticker_quality_4k_hdr_24,
                R.drawable.sticker_quality_4k_24
            )
            ImageSize.SMALL -> UiResources(
                R.layout.part_movie_info_line_view_small,
                R.dimen.info_line_small_padding_start,
                R.dimen.info_line_small_padding_end,
                R.drawable.sticker_quality_4k_hdr_20,
                R.drawable.sticker_quality_4k_20
            )
        }

    init {
        // The chosen layout is inflated into this view itself and provides the info-line child
        // views used by the setters.
        inflate(context, resources.layoutId, this)

        // The property named resources shadows View.getResources(), hence the explicit
        // getResources() calls for the dimension lookups.
        setPaddingRelative(
            getResources().getDimensionPixelSize(resources.paddingStart),
            0,
            getResources().getDimensionPixelSize(resources.paddingEnd),
            0
        )
    }

    private fun setAccessAge(accessAge: String?) {
        infoLineAccessAge.text = accessAge
        // INVISIBLE rather than GONE keeps this slot's space in the row when it is hidden.
        infoLineAccessAge.visibility = if (showAccessAge && accessAge != null) View.VISIBLE else View.INVISIBLE
    }

    private fun setLanguages(audioText: String?) {
        infoLineAudioLanguages.text = audioText
        // Empty text counts as missing here, whereas setAccessAge treats only null as missing.
        infoLineAudioLanguages.visibility = if (showLanguages && !audioText.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
    }

    private fun setVideoQuality(videoQuality: VideoQuality) {
        // Any quality other than UHD or UHD_HDR maps to resource 0, which leaves the image empty,
        // so the drawable check below hides the badge.
        infoLineVideoQuality.setImageResource(
            when (videoQuality) {
                VideoQuality.UHD -> resources.qualityUHD
                VideoQuality.UHD_HDR -> resources.qualityHDR
                else -> 0
            }
        )
        // Unlike the text parts, a hidden badge is GONE and gives up its space.
        infoLineVideoQuality.visibility =
            if (showQuality && infoLineVideoQuality.drawable != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Each of the three setters overwrites its part on every call, so rebinding clears values left
     * from an earlier item.
     */
    fun bind(
        videoQuality: VideoQuality,
        audioLanguages: String?,
        accessAge: String?,
        stickerType: PriceBadge?,
        stickerText: String?
    ) {
        infoLineAvailabilitySticker.showSticker(stickerType, stickerText)
        setVideoQuality(videoQuality)
        setLanguages(audioLanguages)
        setAccessAge(accessAge)
    }

    /**
     * Assignments are forwarded to the sticker view, and the value is not kept here.
     */
    var availabilityUiResourcesProvider: AvailabilityStickerResources?
        get() = null
        set(value) {
            infoLineAvailabilitySticker.resourceProvider = value
        }

    /**
     * Per-size bundle of layout, padding and badge resource ids, chosen once at construction.
     */
    private data class UiResources(
        @LayoutRes
        val layoutId: Int,
        @DimenRes
        val paddingStart: Int,
        @DimenRes
        val paddingEnd: Int,
        @DrawableRes
        val qualityHDR: Int,
        @DrawableRes
        val qualityUHD: Int
    )
}
