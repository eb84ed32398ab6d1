/*
 * Abstract horizontal row that shows one playback choice: an audio or text track title, or a video
 * quality with an optional 50 fps label. Init inflates the layout picked through layoutId into the
 * row itself and binds four child views by fixed ids. The show methods and property setters then
 * write into those views. Enabling or disabling the row also switches its focusability and alpha.
 */
package player.osd

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import android.widget.LinearLayout
import app.ui.text.setTextOrGone
import app.view.extensions.setImageResourceOrGone
import ru.fenvinor.sdk.domain.oldEntity.model.Quality
import tv.fenvinor.androidtv.R
import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel
import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel

abstract class TrackView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null until init binds them, and still null if the inflated layout lacks that id; every
     * writer below uses safe calls.
     */
    var trackValueView: TextView? = null
    var trackLabelView: TextView? = null
    var trackSelectedIconView: AppCompatImageView? = null
    var trackTypeIconView: AppCompatImageView? = null

    /**
     * Both values are read before init runs, so setEnabled switches alpha without any new resource
     * lookups.
     */
    private val enabledAlpha = ResourcesCompat.getFloat(resources, R.dimen.button_enabled_alpha)
    private val disabledAlpha = ResourcesCompat.getFloat(resources, R.dimen.button_disabled_alpha)

    /**
     * Read inside init, before any subclass initializers run, so an override must not depend on
     * subclass fields.
     */
    @get:LayoutRes
    abstract val layoutId: Int

    private fun setTrackLabel(label: String?) {
        trackLabelView?.setTextOrGone(label)
    }

    private fun setTrackValue(value: String) {
        trackValueView?.text = value
    }

    /**
     * The selected icon is visible exactly when this is true.
     */
    var isTrackSelected: Boolean = false
        set(value) {
            field = value
            trackSelectedIconView?.isVisible = value
        }

    var trackTypeIcon: Int? = null
        set(value) {
            field = value
            trackTypeIconView?.setImageResourceOrGone(value)
        }

    /**
     * A disabled row stops taking focus and dims; enabling restores both, matching the focusable
     * state set in init.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        isFocusable = enabled
        isFocusableInTouchMode = enabled
        alpha = if (enabled) {
            enabledAlpha
        } else {
            disabledAlpha
        }
    }

    /**
     * The full title is used only when it is non-empty and shortTitle is false, so an empty title
     * with shortTitle false still shows shortTitle. The label gets null, the same value
     * showQuality passes when fps isn't 50.
     */
    fun showAudioTrack(audio: PlaybackAudioTrackModel, shortTitle: Boolean) {
        val valueToShow = if (audio.title.isNotEmpty() && !shortTitle) {
            audio.title
        } else {
            audio.shortTitle
        }
        setTrackValue(valueToShow)
        setTrackLabel(null)
    }

    fun showTextTrack(text: PlaybackTextTrackModel, shortTitle: Boolean) {
        val valueToShow = if (text.title.isNotEmpty() && !shortTitle) {
            text.title
        } else {
            text.shortTitle
        }
        setTrackValue(valueToShow)
        setTrackLabel(null)
    }

    fun showQuality(quality: Quality) {
        // Any unlisted quality code falls back to the SD string, so an unknown value shows as SD.
        val qualityResId = when (quality.quality) {
            "AUTO" -> R.string.quality_video_auto
            "Q_SD" -> R.string.quality_video_sd
            "Q_HD" -> R.string.quality_video_hd
            "Q_FULL_HD" -> R.string.quality_video_full_hd
            "Q_ULTRA_HD" -> R.string.quality_video_ultra_hd
            "Q_HDR" -> R.string.quality_video_ultra_hd_hdr
            else -> R.string.quality_video_sd
        }
        setTrackValue(resources.getString(qualityResId))
        // Only an fps of exactly 50 gets the label; 60 or 25 passes null.
        setTrackLabel(
            if (quality.fps == 50) {
                resources.getString(R.string.player_50_fps_label)
            } else {
                null
            }
        )
    }

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER_VERTICAL
        // Resolve the layout by its entry name within the application package
        @SuppressLint("DiscouragedApi") val trackViewLayoutXml = resources.getResourceEntryName(layoutId)
        // The id is looked up again by entry name, so the inflated layout is whichever one carries
        // that name in the application package, not necessarily layoutId itself.
        @SuppressLint("DiscouragedApi") val trackViewLayoutId = resources.getIdentifier(trackViewLayoutXml, "layout", context.applicationContext.packageName)
        // With this as root, the layout's views become children of the row, where findViewById
        // then searches.
        View.inflate(context, trackViewLayoutId, this)
        trackValueView = findViewById(R.id.osdTrackValue)
        trackLabelView = findViewById(R.id.osdTrackLabel)
        trackSelectedIconView = findViewById(R.id.osdTrackSelectedIcon)
        trackTypeIconView = findViewById(R.id.osdTrackTypeIcon)
    }
}
