package ru.fenvinor.ui.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import tv.fenvinor.androidtv.R

/**
 * Vertical panel drawn as a speech bubble: a rounded box with an arrow under it, pointing down at
 * [bubbleArrowPosition] (an x in the parent's coordinates, like the x of the button that opened
 * the panel). [updateBubble] draws the bubble again for a size; it runs on every size change too.
 */
class BubbleLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var bubbleArrowPosition: Float = 0f

    private val cornerRadius = resources.getDimensionPixelSize(R.dimen.dp8).toFloat()
    private val arrowHeight = resources.getDimensionPixelSize(R.dimen.dp8)
    private val bubbleColor = ContextCompat.getColor(context, R.color.grey_sidebar)

    init {
        orientation = VERTICAL
        // The arrow is drawn in the bottom padding, under the items.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + arrowHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBubble(w, h)
    }

    fun updateBubble(width: Int, height: Int) {
        if (width <= 0 || height <= 0) return
        // The arrow stays inside the straight part of the bottom edge.
        val min = cornerRadius + arrowHeight
        val max = width - cornerRadius - arrowHeight
        val arrowX = if (min <= max) (bubbleArrowPosition - x).coerceIn(min, max) else width / 2f
        background = BubbleDrawable(width.toFloat(), height.toFloat(), arrowX)
    }

    private inner class BubbleDrawable(
        private val bubbleWidth: Float,
        private val bubbleHeight: Float,
        private val arrowX: Float
    ) : Drawable() {

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bubbleColor }

        private val path = Path().apply {
            val boxBottom = bubbleHeight - arrowHeight
            addRoundRect(RectF(0f, 0f, bubbleWidth, boxBottom), cornerRadius, cornerRadius, Path.Direction.CW)
            moveTo(arrowX - arrowHeight, boxBottom)
            lineTo(arrowX, bubbleHeight)
            lineTo(arrowX + arrowHeight, boxBottom)
            close()
        }

        override fun draw(canvas: Canvas) {
            canvas.drawPath(path, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
