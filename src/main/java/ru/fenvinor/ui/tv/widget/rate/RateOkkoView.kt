/*
 * Draws a D-pad rating control with two halves, a thumb icon for LIKE on the left and the same
 * icon turned 180 degrees for DISLIKE on the right. currentState is the half highlighted while
 * focused; focus entry sets it and left and right keys move it. thumbState is the committed
 * choice, drawn with the filled icon, and a center, space or enter key-up copies the highlight
 * into it and calls the listener. Measure makes the view two squares wide plus the divider, and
 * layout fits the highlight path and icon bounds to the left square.
 */
package ru.fenvinor.ui.tv.widget.rate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.SoundEffectConstants
import android.view.View
import app.view.extensions.booleanToSign
import app.view.extensions.resolveColor
import app.view.extensions.resolveDrawable
import tv.fenvinor.androidtv.R
import kotlin.math.roundToInt

class RateOkkoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class ThumbState(val value: Int?) {
        LIKE(0), DISLIKE(1), NONE(null);

        companion object
    }

    var thumbState = ThumbState.NONE

    private var currentState = ThumbState.NONE

    var thumbStateChangedLister: ((ThumbState) -> Unit)? = null

    private val backgroundColor = context.resolveColor(R.color.white_15)
    private val dividerColor = context.resolveColor(R.color.white_10)
    private val activeColor = context.resolveColor(R.color.violet_primary)

    private val dividerMargin = resources.getDimension(R.dimen.dp4)
    private val dividerWidth = resources.getDimension(R.dimen.dp1)
    private val cornerRadius = resources.getDimension(R.dimen.dp6)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val likeIcon = context.resolveDrawable(R.drawable.icon_like_24)!!
    private val likeFilledIcon = context.resolveDrawable(R.drawable.icon_like_filled_24)!!

    private val roundPath = Path()
    private val bounds = RectF(0f, 0f, 0f, 0f)
    /**
     * Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the
     * left corners are rounded; after the half turn in draw the same path rounds the right half's
     * outer corners.
     */
    private val cornerRadii = floatArrayOf(
        cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius
    )
    private val iconBounds = Rect()

    init {
        isFocusable = true
        isClickable = true
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        paint.color = backgroundColor
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, paint)

        if (currentState == ThumbState.LIKE) {
            paint.color = activeColor
            canvas.drawPath(roundPath, paint)
        }
        (if (thumbState == ThumbState.LIKE) likeFilledIcon else likeIcon).draw(canvas)

        // A half turn about the centre maps the left square onto the right one because width is
        // twice the height plus the divider; for height 48 and a 1 px divider, 0..48 lands on
        // 49..97, so one path and one set of icon bounds serve both halves.
        canvas.save()

        canvas.rotate(180f, width / 2f, height / 2f)

        if (currentState == ThumbState.DISLIKE) {
            paint.color = activeColor
            canvas.drawPath(roundPath, paint)
        }
        (if (thumbState == ThumbState.DISLIKE) likeFilledIcon else likeIcon).draw(canvas)

        canvas.restore()

        paint.color = dividerColor
        paint.strokeWidth = dividerWidth
        canvas.drawLine(width / 2f, dividerMargin, width / 2f, height - dividerMargin, paint)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // Focus moving left enters from the right side and lands on DISLIKE, and moving right
        // lands on LIKE; any other direction reopens the committed choice, or LIKE when there is
        // none.
        currentState = when {
            gainFocus && direction == FOCUS_LEFT -> ThumbState.DISLIKE
            gainFocus && direction == FOCUS_RIGHT -> ThumbState.LIKE
            gainFocus -> if (thumbState == ThumbState.NONE) ThumbState.LIKE else thumbState
            else -> ThumbState.NONE
        }

        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // NONE counts as -1 so the sum still yields an index; only 0 (LIKE) and 1 (DISLIKE)
            // are kept here, and any other result goes to super so focus can leave the view. From
            // LIKE, a step of +1 gives 1 and highlights DISLIKE.
            val next = (currentState.value ?: -1) + (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT).booleanToSign()
            val state: ThumbState

            when (next) {
                in 0..1 -> state = when (next) {
                    ThumbState.LIKE.value -> ThumbState.LIKE
                    ThumbState.DISLIKE.value -> ThumbState.DISLIKE
                    else -> ThumbState.NONE
                }
                else -> return super.onKeyDown(keyCode, event)
            }

            playSoundEffect(
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) SoundEffectConstants.NAVIGATION_LEFT
                else SoundEffectConstants.NAVIGATION_RIGHT
            )
            currentState = state
            invalidate()

            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_ENTER -> {
                playSoundEffect(SoundEffectConstants.CLICK)

                // The listener fires only on a real change; pressing again on the committed half
                // just replays the click and redraws.
                if (currentState != thumbState) {
                    thumbState = currentState
                    thumbStateChangedLister?.invoke(currentState)
                }
                invalidate()

                true
            }
            else -> super.onKeyUp(keyCode, event)
        }
    }

    @Suppress("MagicNumber")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (changed) {
            // This equals the height, since width is twice the height plus the divider, so the
            // highlight fills exactly the left square.
            bounds.right = (width - dividerWidth) / 2
            bounds.bottom = height.toFloat()

            // Both offsets use the height so the icon is centred in the left square rather than
            // the whole view; for height 48 and a 24 px icon, x0 = y0 = 12 and the bounds are
            // 12..36.
            val x0 = (height - likeIcon.intrinsicHeight) / 2f
            val y0 = (height - likeIcon.intrinsicHeight) / 2f

            val left = x0.roundToInt()
            val top = y0.roundToInt()
            val right = (x0 + likeIcon.intrinsicWidth).roundToInt()
            val bottom = (y0 + likeIcon.intrinsicWidth).roundToInt()

            iconBounds.set(left, top, right, bottom)
            likeIcon.bounds = iconBounds
            likeFilledIcon.bounds = iconBounds

            roundPath.reset()
            roundPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW)
        }
    }

    @Suppress("MagicNumber")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val height: Int = when (mode) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            else -> resources.getDimensionPixelSize(R.dimen.dp48)
        }

        // Two squares of the chosen height plus the divider, e.g. 48 * 2 + 1 = 97 px.
        val width = (dividerWidth + height * 2).roundToInt()

        setMeasuredDimension(width, height)
    }

    companion object
}
