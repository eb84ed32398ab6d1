/*
 * Selectable radio row with a title, an optional subtitle and an optional image, set up from
 * styleable attributes in init. It is padded and focusable so that it can be reached with a D-pad.
 * A click checks the row and notifies onCheckedChangeListener; it never unchecks it. Disabling the
 * row also removes its focus and dims it. Child views are found through a lazily filled id cache.
 */
package ru.fenvinor.feature.payment.tv.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.extensions.setImageResourceOrGone
import tv.fenvinor.androidtv.R

/**
 * Лейбл с заголовком, подзаголовком и радио кнопкой. Используется только для Сберспасибо.
 *
 * @property title - Заголовок
 * @property subtitle - Подзаголовок
 * @property checked - isChecked у RadioButton
 * @property onCheckedChangeListener - Слушатель чекеда radio-кнопки
 */
class PaymentSberbankView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A found view is cached by id. A lookup that returns null is stored but searched for again on
     * the next call.
     */
    fun findChildView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache?.put(id, view)
        }
        return view
    }

    /**
     * Called with the new checked value, only after a click has changed it; setting checked from
     * code does not call it.
     */
    var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.radio_button_sber_spasibo, this)

        background = context.getDrawable(R.drawable.selector_sber_spasibo_radio_button)

        val horizontalPadding: Int = resources.getDimensionPixelSize(R.dimen.dp18) //18dp Левый и правый паддинг
        val verticalPadding: Int = resources.getDimensionPixelSize(R.dimen.dp10) //10dp Вертикальный паддинг

        setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )

        // Both flags are set so that the row can take focus; setEnabled later keeps them matched
        // to the enabled state.
        isFocusable = true
        isFocusableInTouchMode = true

        // By index, 2 is the title (an absent title becomes ""), 1 is the subtitle and 0 is the
        // image resource id, which is 0 when the attribute is not set.
        context.obtainStyledAttributes(attrs, R.styleable.PaymentSberbankView, 0, 0).apply {
            title = getString(2) ?: ""
            subtitle = getString(1)
            val imageResource = getResourceId(0, 0)

            (findChildView(R.id.paymentRadioButtonImage) as ImageView).setImageResourceOrGone(imageResource)
        }.recycle()

        // Only an unchecked, enabled row reacts to a click. A click on a checked row changes
        // nothing, so unchecking has to be done by assigning checked = false.
        setOnClickListener {
            if (!checked && isEnabled) {
                checked = true

                onCheckedChangeListener?.invoke(checked)
            }
        }
    }


    var title: String? = null
        set(value) {
            field = value
            findChildView(R.id.paymentRadioButtonTitle)?.let {
                (it as TextView).text = value
            }
        }

    var subtitle: String? = null
        set(value) {
            field = value
            findChildView(R.id.paymentRadioButtonSubtitle)?.let{
                (it as TextView).text = value
            }
            (findChildView(R.id.paymentRadioButtonSubtitle) as TextView).visibility=
                if (value?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }

    /**
     * jumpDrawablesToCurrentState moves the radio drawable straight to its final state, with no
     * transition animation.
     */
    var checked: Boolean = false
        set(value) {
            field = value
            (findChildView(R.id.paymentRadioButton) as AppCompatRadioButton).isChecked = value
            (findChildView(R.id.paymentRadioButton) as AppCompatRadioButton).jumpDrawablesToCurrentState()
        }

    /**
     * Focus follows the enabled state, so a disabled row cannot be focused; it is also drawn at
     * 0.32 alpha, and at full alpha when enabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        isFocusable = enabled
        isFocusableInTouchMode = enabled
        alpha = if (enabled) 1f else 0.32f
    }

    companion object {
    }
}
