/*
 * Image-based keyboard key that displays a KeyModel's drawable and keeps the model so KeyProvider
 * callers can read it back through getKey. init makes the view focusable, applies the standard key
 * background and centers the image. setKey then swaps the drawable and uses the accent background
 * for the tick icon.
 */
package app.keyboard.keys

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.view.extensions.resolveDrawable
import ru.fenvinor.ui.tv.keyboard.models.KeyModel
import tv.fenvinor.androidtv.R

class KeyboardIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), KeyProvider {

    companion object {
        private const val ICON_TICK = "icon_tick"
    }

    private var keyModel: KeyModel? = null

    override fun getKey(): KeyModel? = keyModel

    /**
     * A null value only clears the stored model; the drawable and background already shown stay as
     * they are.
     */
    fun setKey(value: KeyModel?) {
            keyModel = value
            value?.let { key ->
                setImageDrawable(key.getDrawable(context))
                // The tick key is recognised by comparing its icon name, not by any other key
                // property.
                if (key.icon == ICON_TICK) {
                    background = context.resolveDrawable(R.drawable.selector_keyboard_button_accent)
                }
            }
        }

    init {
        isFocusable = true
        background = context.resolveDrawable(R.drawable.selector_background_keyboard_button)
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }
}
