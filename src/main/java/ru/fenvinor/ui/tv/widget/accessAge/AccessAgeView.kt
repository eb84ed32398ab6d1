/*
 * Shows an age rating label whose text is styled per character. Every character but the last gets
 * one text appearance. The last character gets a second appearance plus a span built from a dp4
 * pixel offset. The view starts fully transparent, so nothing shows until setVisible(true) fades
 * it in, and setAccessAge and setVisible can be called in either order.
 */
package ru.fenvinor.ui.tv.widget.accessAge

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.ui.attrs.BaselineShiftSpan as AccessAgeSpan
import tv.fenvinor.androidtv.R

private val android.view.View.accessAgeTextView: android.widget.TextView get() = findViewById(R.id.accessAgeTextView)

class AccessAgeView : FrameLayout {

    companion object {}

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.access_age_view, this)
        alpha = 0f

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AccessAgeView, defStyleAttr, 0)
        // Reads index 0 of the AccessAgeView styleable. When it is true, the text view's start and
        // end padding are swapped, so start 10 and end 2 become start 2 and end 10.
        val preview = attributes.getBoolean(0, false)
        attributes.recycle()

        // reverse start padding and end padding
        if (preview) {
            accessAgeTextView.setPadding(
                accessAgeTextView.paddingEnd,
                accessAgeTextView.paddingTop,
                accessAgeTextView.paddingStart,
                accessAgeTextView.paddingBottom
            )
        }
    }

    fun setAccessAge(accessAge: String) {
        // An empty string is set as is, because the spans below would otherwise start at length -
        // 1 = -1.
        val text: CharSequence = if (accessAge.isEmpty()) {
            accessAge
        } else {
            SpannableString(accessAge).apply {
                // For "18+" the length is 3, so indices 0 to 1 get the age style, and index 2, the
                // last character, gets the plus style and the offset span.
                setSpan(TextAppearanceSpan(context, R.style.AccessAge_Age), 0, length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(TextAppearanceSpan(context, R.style.AccessAge_Plus), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val destTopOffset = context.resources.getDimensionPixelSize(R.dimen.dp4)
                setSpan(AccessAgeSpan(destTopOffset), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        accessAgeTextView.text = text
    }

    fun setVisible(visible: Boolean) {
        // Fades from the current alpha over 800 ms, decelerating when showing and accelerating
        // when hiding.
        animate()
            .alpha(if (visible) 1f else 0f)
            .setDuration(800)
            .setInterpolator(if (visible) DecelerateInterpolator() else AccelerateInterpolator())
            .start()
    }
}
