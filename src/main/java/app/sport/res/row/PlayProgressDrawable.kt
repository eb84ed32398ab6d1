/*
 * Draws a round play button: a filled circle, a centred icon picked by watch state, and a stroked
 * arc around the edge showing how far playback got. Callers feed state through setProgress and the
 * backgroundColor property. Only the colour setter invalidates, so after setProgress a redraw has
 * to come from the host. All sizes derive from the shorter side of the bounds, so the circle stays
 * round and sits at the top-left in non-square bounds.
 */
package app.sport.res.row

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.view.extensions.resolveColor
import app.view.extensions.resolveDrawable
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import tv.fenvinor.androidtv.R

class PlayProgressDrawable(context: Context) : Drawable() {

    /**
     * Observable so that only a differing value calls invalidateSelf; assigning the same colour
     * does nothing.
     */
    var backgroundColor by Delegates.observable(context.resolveColor(R.color.blueberry_72)) { _, oldValue, newValue ->
        if (oldValue != newValue) invalidateSelf()
    }

    private var playInProgress = false
    private var watched = false
    private var progressPercent: Int = 0

    private val playIcon: Drawable = context.resolveDrawable(R.drawable.icon_play_filled_24)!!
    private val replayIcon: Drawable = context.resolveDrawable(R.drawable.icon_replay_24)!!
    private val inProgressIcon: Drawable = context.resolveDrawable(R.drawable.icon_play_in_progress_32)!!

    private var tintColor = context.resolveColor(R.color.white)

    private val paint = Paint().apply {
        isAntiAlias = true
    }

    fun setProgress(playbackTimeMark: Long, duration: Long, isWatched: Boolean, playInProgress: Boolean) {
        this.watched = isWatched
        this.playInProgress = playInProgress
        // Integer percent of duration, e.g. a mark of 45000 out of 90000 gives 50; a zero or
        // negative mark or duration gives 0.
        progressPercent = if (playbackTimeMark > 0 && duration > 0) {
            (playbackTimeMark * 100 / duration).toInt()
        } else {
            0
        }
    }

    override fun draw(canvas: Canvas) {
        // The icon takes about 53% of the side and the stroke 5%, so a 60px size gives a 32px icon
        // and a 3px border.
        val iconSizePercentage = 0.53333336f
        val borderSizePercentage = 0.05f
        val size = min(bounds.height(), bounds.width()).toFloat()
        val radius = size / 2f

        // Draw background
        paint.color = backgroundColor
        paint.style = Paint.Style.FILL
        canvas.drawCircle(bounds.left + radius, bounds.top + radius, radius, paint)

        // Draw icon
        val iconSize = size * iconSizePercentage
        val iconX = bounds.left + (size - iconSize) / 2f
        val iconY = bounds.top + (size - iconSize) / 2f
        // Watched takes priority over in-progress, which takes priority over the default play
        // icon.
        val icon = when {
            watched -> replayIcon
            playInProgress -> inProgressIcon
            else -> playIcon
        }
        icon.setTint(tintColor)
        icon.setBounds(iconX.roundToInt(), iconY.roundToInt(), (iconX + iconSize).roundToInt(), (iconY + iconSize).roundToInt())
        icon.draw(canvas)

        // Draw border
        val progress = if (watched) 1f else if (playInProgress) 0f else (progressPercent / 100f)
        val sweepAngle = progress * 360f
        val borderWidth = size * borderSizePercentage
        val borderDrawInset = borderWidth / 2f
        val arcRect = RectF(bounds.left.toFloat(), bounds.top.toFloat(), bounds.left + size, bounds.top + size)
        // Inset by half the stroke width because the stroke is centred on the rect edge; with a
        // 3px border each side moves in 1.5px, so the ring stays inside the circle.
        arcRect.left += borderDrawInset
        arcRect.top += borderDrawInset
        arcRect.right -= borderDrawInset
        arcRect.bottom -= borderDrawInset

        paint.strokeWidth = borderWidth
        paint.style = Paint.Style.STROKE
        paint.color = tintColor
        // Starts at -90 degrees, the top of the circle, and sweeps clockwise by the progress
        // angle.
        canvas.drawArc(arcRect, -90f, sweepAngle, false, paint)
    }

    /**
     * Uses the current bounds as the intrinsic size when they are non-negative.
     */
    override fun getIntrinsicHeight() = if (bounds.height() >= 0) bounds.height() else super.getIntrinsicHeight()

    override fun getIntrinsicWidth() = if (bounds.width() >= 0) bounds.width() else super.getIntrinsicHeight()

    /**
     * Alpha and colour filters are ignored, and getOpacity always reports translucent.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
