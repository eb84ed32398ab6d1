/*
 * Raises the covered text by margin pixels, shifting it the same way for measuring and drawing so
 * layout and rendering agree.
 */
package app.ui.attrs

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class BaselineShiftSpan(private val margin: Int) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.baselineShift -= margin
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift -= margin
    }

}
