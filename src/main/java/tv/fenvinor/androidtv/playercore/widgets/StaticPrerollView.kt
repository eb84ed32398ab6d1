package tv.fenvinor.androidtv.playercore.widgets

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A static (image) pre-roll shown over the video before playback starts; hidden until an image is
 * set, and hidden again by hide().
 */
class StaticPrerollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun show(bitmap: Bitmap) {
        setImageBitmap(bitmap)
        visibility = VISIBLE
    }

    fun hide() {
        setImageDrawable(null)
        visibility = GONE
    }
}
