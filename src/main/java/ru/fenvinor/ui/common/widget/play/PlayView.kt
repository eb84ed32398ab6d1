package ru.fenvinor.ui.common.widget.play

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import app.sport.res.row.PlayProgressDrawable
import tv.fenvinor.androidtv.R

/**
 * Round play button of a content cell: the icon tells play, resume or replay, and the ring around
 * it shows how much of the content was watched. Drawing is done by PlayProgressDrawable.
 */
class PlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val playDrawable = PlayProgressDrawable(context)

    // Used for wrap_content; the drawable keeps its proportions for any square size.
    private val defaultSize = resources.getDimensionPixelSize(R.dimen.dp48)

    /**
     * Shows the watch progress of position against duration. A watched item shows the replay
     * icon with a full ring; playInProgress shows the in-progress icon with an empty ring.
     */
    fun configure(position: Long, duration: Long, isWatched: Boolean, playInProgress: Boolean) {
        playDrawable.setProgress(position, duration, isWatched, playInProgress)
        // The drawable does not invalidate itself on new progress.
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(defaultSize, widthMeasureSpec),
            resolveSize(defaultSize, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        playDrawable.setBounds(0, 0, w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        playDrawable.draw(canvas)
    }
}
