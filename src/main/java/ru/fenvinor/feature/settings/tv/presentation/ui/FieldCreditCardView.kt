/*
 * Extends the field-and-value row with a hidden Sber badge, a flexible spacer and a trailing value
 * icon, all added to the parent's children in init. The field text gets a fixed height and side
 * margins. The setters keep value text and value icon from showing together: a nonzero icon blanks
 * the text, and setting text hides the icon.
 */
package ru.fenvinor.feature.settings.tv.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.view.extensions.setImageResourceOrGone
import app.view.extensions.setViewMarginEnd
import app.view.extensions.setViewMarginStart
import kotlin.math.roundToInt
import ru.fenvinor.ui.tv.widget.fieldvalue.FieldAndValueView
import tv.fenvinor.androidtv.R

class FieldCreditCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.fieldAndValueStyle
) : FieldAndValueView(context, attrs, defStyleAttr) {

    private var sberbankIcon: ImageView? = null
    private var valueIcon: ImageView? = null

    init {
        // Height comes from a dimension rounded to whole pixels; width wraps the text.
        findViewById<TextView>(R.id.fieldAndValueFieldText).run {
            val height = this.resources.getDimension(R.dimen.field_and_value_view_height).roundToInt()
            layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    height
                )
            )

            this.setViewMarginStart(this.resources.getDimension(R.dimen.field_and_value_view_text_margin))
            this.setViewMarginEnd(this.resources.getDimension(R.dimen.field_and_value_view_text_margin))
        }

        // Inserted at position 1 among the parent's existing children and hidden until
        // setSberbank(true).
        sberbankIcon = ImageView(context).apply {
            addView(this, IMAGE_SBER_INDEX)
            this.setImageResource(R.drawable.image_sber_sbasibo_68)
            // ImageView has no setGravity, so this call sets this row's gravity, not the icon's.
            setGravity(Gravity.CENTER_VERTICAL)

            this.isGone = true
        }

        // Weight 1 makes this spacer take the leftover width, pushing children after it toward the
        // end.
        View(context).apply {
            val height = this.resources.getDimension(R.dimen.field_and_value_view_height).roundToInt()
            layoutParams = LinearLayoutCompat.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                height,
                1f
            )

            addView(this, SPACE_INDEX)
        }

        // addView without an index appends this icon as the last child.
        ImageView(context).apply {
            addView(this)

            this.run {
                setViewMarginEnd(this.resources.getDimension(R.dimen.field_and_value_view_text_margin))
            }
            this.setImageResource(R.drawable.icon_plus_16)
            setGravity(Gravity.CENTER_VERTICAL)
        }.apply {
            valueIcon = this
        }
    }

    fun setSberbank(isSber: Boolean) {
        this.sberbankIcon?.isVisible = isSber
    }

    fun setValueIcon(imageResource: Int) {
        // A zero resource leaves the value text as it is and is only passed on to the icon.
        if (imageResource != 0) valueText = context.getString(R.string.global_empty_line)

        valueIcon?.setImageResourceOrGone(imageResource)
    }

    override fun setValueText(valueResid: Int) {
        super.setValueText(valueResid)
        // Text from a resource replaces any icon.
        valueIcon?.isVisible = false
    }

    fun setValueTextAndHideIcon(text: String) {
        valueText = text
        valueIcon?.isVisible = false
    }

    companion object {
        /**
         * Sber is inserted first, so inserting the spacer at 2 puts it directly after the badge.
         */
        private const val IMAGE_SBER_INDEX = 1
        private const val SPACE_INDEX = 2
    }
}
