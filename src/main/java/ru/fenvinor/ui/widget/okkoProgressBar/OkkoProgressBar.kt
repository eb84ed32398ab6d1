/*
 * Draws an indeterminate circular spinner: four endless animators, started together, write the
 * angles and sweep that onDraw uses for one arc, which a sweep gradient fades from transparent to
 * the stroke colour. Measuring fixes a square size with a stroke a tenth of it, and each size or
 * colour change rebuilds the arc bounds and gradient. show and hide avoid flicker by posting
 * ProgressBarUpdater runnables: show waits MIN_DELAY, and hide waits until the bar has been shown
 * for MIN_SHOW_TIME. Becoming visible starts the animations; going invisible or detaching cancels
 * them.
 */
package ru.fenvinor.ui.widget.okkoProgressBar

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import app.ui.attrs.extra.ExtraAttrs
import app.view.extensions.resolveColor
import tv.fenvinor.androidtv.R
import unnamed.ProgressBarUpdater
import kotlin.math.PI
import kotlin.math.min

@Suppress("SpellCheckingInspection")
class OkkoProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.okkoProgressBarStyle,
    defStyleRes: Int = R.style.Base_OkkoProgressBar
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * With headInterpolator the sweep stays at 0 for the first half of each 1333 ms cycle, then
     * climbs to 180 in the second half.
     */
    private val headAnimator = ValueAnimator.ofFloat(0f, 180f).apply {
        interpolator = headInterpolator
        duration = 1333
        repeatCount = ValueAnimator.INFINITE

        addUpdateListener {
            sweepAngle = it.animatedValue as Float
            invalidate()
        }
    }

    /**
     * With tailInterpolator the offset climbs from 90 to 270 in the first half and then holds;
     * onDraw passes sweepAngle - arcOffset, which runs from -90 to -270 at mid-cycle and back to
     * -90.
     */
    private val tailAnimator = ValueAnimator.ofFloat(90f, 270f).apply {
        interpolator = tailInterpolator
        duration = 1333
        repeatCount = ValueAnimator.INFINITE

        addUpdateListener {
            arcOffset = it.animatedValue as Float
            invalidate()
        }
    }

    private val rotationAnimator = ValueAnimator.ofFloat(0f, 180f).apply {
        interpolator = LinearInterpolator()
        duration = 1333
        repeatCount = ValueAnimator.INFINITE

        addUpdateListener {
            rotationAngle = it.animatedValue as Float
            invalidate()
        }
    }

    private val spinAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        interpolator = LinearInterpolator()
        duration = 2222
        repeatCount = ValueAnimator.INFINITE

        addUpdateListener {
            baseRotation = it.animatedValue as Float
            invalidate()
        }
    }

    private var startAngleOffset = 0f
    private var rotationAngle = 0f
    private var baseRotation = 0f

    private var radius = 0f
    private var strokeWidth = 0f
    private var intrinsicSize = 0
    private var arcOffset = 0f
    private var sweepAngle = 0f

    private val arcBounds = RectF()
    private val gradientMatrix = Matrix()
    private val gradientColors = intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT, Color.WHITE)
    private val gradientPositions = floatArrayOf(0f, 0.05f, 0.3f)
    private var gradient: SweepGradient? = null

    private val animatorSet = AnimatorSet().apply {
        playTogether(headAnimator, tailAnimator, rotationAnimator, spinAnimator)
    }

    /**
     * startTime -1 means no start time is known, and the two pending flags keep at most one
     * delayed runnable of each kind posted.
     */
    @JvmField var hideRequested = false
    @JvmField var startTime: Long = -1L
    @JvmField var showPending = false
    @JvmField var hidePending = false
    private val delayedHideRunnable = ProgressBarUpdater(0, this)
    private val delayedShowRunnable = ProgressBarUpdater(1, this)

    init {
        // Style index 0 is the intrinsic size (0 if absent) and index 1 is the stroke colour
        // (white if absent).
        context.obtainStyledAttributes(attrs, ExtraAttrs.attrs, defStyleAttr, defStyleRes)
            .apply {
                intrinsicSize = getDimensionPixelSize(0, 0)
                setStrokeColor(getColor(1, Color.WHITE))
            }
            .recycle()

        if (visibility == VISIBLE) animatorSet.start()
    }

    private fun setStrokeWidth(value: Float) {
        if (strokeWidth != value) {
            strokeWidth = value
            // Half the stroke, used to inset the arc bounds and as the round cap's length.
            radius = value / 2
            paint.strokeWidth = value
            updateGradient()
        }
    }

    @Synchronized
    fun hide() {
        hideRequested = true
        removeCallbacks(delayedShowRunnable)
        showPending = false
        val currentTime = System.currentTimeMillis()
        val time = currentTime - startTime
        // Within the minimum show time the hide is deferred for the rest of it: 200 ms after the
        // start it is posted 300 ms later. Without a start time the bar hides at once.
        if (time < MIN_SHOW_TIME && startTime != -1L) {
            if (!hidePending) {
                postDelayed(
                    delayedHideRunnable, MIN_SHOW_TIME - time
                )
                hidePending = true
            }
        } else {
            isVisible = false
        }
    }

    @Synchronized
    fun show() {
        // Clears the start time and any pending hide, then posts the show once after MIN_DELAY;
        // repeated calls while it waits post nothing more.
        startTime = -1L
        hideRequested = false
        removeCallbacks(delayedHideRunnable)
        hidePending = false
        if (!showPending) {
            postDelayed(delayedShowRunnable, MIN_DELAY.toLong())
            showPending = true
        }
    }

    fun setLoading(value: Boolean) {
        if (value) show() else hide()
    }

    fun updateGradient() {
        arcBounds.apply {
            left = radius
            top = radius
            right = width - radius
            bottom = height - radius
        }

        gradient = SweepGradient(width / 2f, height / 2f, gradientColors, gradientPositions)
        // The round cap's angular length (half the stroke over the circumference) plus 5% of the
        // circle, in degrees. For a 48 px view the stroke is 4.8, the radius 2.4 and the arc width
        // 43.2, so 2.4 / 135.7 ≈ 0.018, plus 0.05, times 360 ≈ 24.4; onDraw turns the gradient
        // back that far from the arc start.
        startAngleOffset = ((radius / (arcBounds.width() * PI) + 0.05f) * 360f).toFloat()
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(delayedHideRunnable)
        removeCallbacks(delayedShowRunnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(delayedHideRunnable)
        removeCallbacks(delayedShowRunnable)
        animatorSet.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        gradient?.let {
            // -90 puts the start at the top, since canvas angles begin at three o'clock and run
            // clockwise.
            val angle = -90f + baseRotation + arcOffset + rotationAngle
            gradientMatrix.apply {
                reset()
                // The gradient turns with the arc on every frame, so its transparent start keeps
                // the same place relative to the arc.
                preRotate(angle - startAngleOffset, width / 2f, height / 2f)
            }
            it.setLocalMatrix(gradientMatrix)
            paint.shader = it
            canvas.drawArc(arcBounds, angle, sweepAngle - arcOffset, false, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateGradient()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val width = if (widthMode == MeasureSpec.UNSPECIFIED) {
            intrinsicSize
        } else {
            MeasureSpec.getSize(widthMeasureSpec)
        }
        val height = if (heightMode == MeasureSpec.UNSPECIFIED) {
            intrinsicSize
        } else {
            MeasureSpec.getSize(heightMeasureSpec)
        }
        // Square of the smaller side, capped by intrinsicSize when it is set; an AT_MOST 200 by
        // 100 spec with intrinsicSize 48 gives 48 and a 4.8 px stroke.
        var size = min(width, height)
        if (intrinsicSize > 0) size = min(size, intrinsicSize)
        setStrokeWidth(size * 0.1f)
        setMeasuredDimension(size, size)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (visibility == VISIBLE) {
            animatorSet.start()
        } else {
            animatorSet.cancel()
        }
    }

    fun setStrokeColor(@ColorInt color: Int) {
        // Only the last, opaque stop changes; the two leading transparent stops stay.
        gradientColors[gradientColors.size - 1] = color
        updateGradient()
    }

    fun setStrokeColorRes(@ColorRes colorRes: Int) {
        gradientColors[gradientColors.size - 1] = context.resolveColor(colorRes)
        updateGradient()
    }

    companion object {
        private const val MIN_SHOW_TIME = 500L // ms
        private const val MIN_DELAY = 500 // ms

        private val headInterpolator = run {
            val path = Path().apply {
                lineTo(0.5f, 0f)
                cubicTo(0.7f, 0f, 0.6f, 1f, 1f, 1f)
            }
            PathInterpolator(path)
        }

        private val tailInterpolator = run {
            val path = Path().apply {
                cubicTo(0.2f, 0f, 0.1f, 1f, 0.5f, 1f)
                lineTo(1f, 1f)
            }
            PathInterpolator(path)
        }
    }
}
