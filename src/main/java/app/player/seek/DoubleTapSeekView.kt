package app.player.seek

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.player.resources.PlayerStyleableAttrs
import app.player.resources.stopVectorDrawable
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import tv.fenvinor.androidtv.R

/**
 * Provides the double-tap seek overlay, inflated from a layout given by a styled attribute. Its
 * background image, icon and text are found by fixed ids, and animated vector drawables are loaded
 * into the two images, mirrored when the reversed flag is set. hideRunnable lets callers post hide
 * with a delay, and detaching cancels that post and stops the animations.
 */
class DoubleTapSeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The value -1 marks an unset resource, and any attribute left at -1 causes the matching setup
     * step below to be skipped.
     */
    var backgroundResId: Int = -1
    var iconResId: Int = -1
    var layoutResId: Int = -1
    val hideRunnable = Runnable { hide() }
    var backgroundImageView: ImageView? = null
    var iconImageView: ImageView? = null
    var seekTextView: TextView? = null

    init {
        var isReversed = false
        if (attrs != null) {
            // Index 0 is read as the reversed flag, 1 as the layout, 2 as the background and 3 as
            // the icon, all positions in FRAME_ATTRS.
            val attributes = context.theme.obtainStyledAttributes(attrs, PlayerStyleableAttrs.FRAME_ATTRS, 0, 0)
            try {
                backgroundResId = attributes.getResourceId(2, backgroundResId)
                iconResId = attributes.getResourceId(3, iconResId)
                layoutResId = attributes.getResourceId(1, -1)
                isReversed = attributes.getBoolean(0, false)
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                attributes.recycle()
            }
        }

        if (layoutResId != -1) {
            LayoutInflater.from(context).inflate(layoutResId, this)
        }

        // If the layout lacks these ids, the fields stay null and every later use is skipped
        // through the safe calls.
        backgroundImageView = findViewById(R.id.exo_avd_seek_bg)
        if (backgroundResId != -1) {
            backgroundImageView?.apply {
                setImageDrawable(AnimatedVectorDrawableCompat.create(context, backgroundResId))
                // A scaleX of -1 mirrors the drawable horizontally, so one forward-seek animation
                // can also serve the reversed side.
                scaleX = if (isReversed) -1f else 1f
            }
        }

        iconImageView = findViewById(R.id.exo_avd_seek_icon)
        if (iconResId != -1) {
            iconImageView?.apply {
                setImageDrawable(AnimatedVectorDrawableCompat.create(context, iconResId))
                scaleX = if (isReversed) -1f else 1f
            }
        }

        seekTextView = findViewById(R.id.exo_avd_seek_text)
    }

    fun hide() {
        backgroundImageView?.stopVectorDrawable()
        iconImageView?.stopVectorDrawable()
        // GONE also removes the view from layout, not just from sight.
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This cancels a hide posted on this view so that it cannot run after detach.
        removeCallbacks(hideRunnable)
        backgroundImageView?.stopVectorDrawable()
        iconImageView?.stopVectorDrawable()
    }
}
