/*
 * Text-based keyboard key that shows a KeyModel's text and keeps the model for getKey through
 * KeyProvider. init centers the text, makes the view focusable and applies the key background and
 * H3 text style before any key is set.
 */
package app.keyboard.keys

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.view.extensions.resolveDrawable
import ru.fenvinor.ui.tv.keyboard.models.KeyModel
import tv.fenvinor.androidtv.R

class KeyboardTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), KeyProvider {

    private var keyModel: KeyModel? = null

    override fun getKey(): KeyModel? = keyModel

    /**
     * A null value only clears the stored model and leaves the old text on screen.
     */
    fun setKey(value: KeyModel?) {
            keyModel = value
            value?.let { key ->
                text = key.text
                // The drawable goes in the right-hand compound slot at its intrinsic size. When
                // getDrawable returns null, any drawable set earlier is kept.
                key.getDrawable(context)?.also {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, it, null)
                }
            }
        }

    init {
        gravity = Gravity.CENTER
        isFocusable = true
        background = context.resolveDrawable(R.drawable.selector_background_keyboard_button)
        setTextAppearance(R.style.H3)
    }
}
