package ru.fenvinor.ui.common.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import tv.fenvinor.androidtv.R

/**
 * Row of single-digit cells for entering a numeric code from the on-screen keyboard. Digits are
 * added and removed at the end; once every cell is filled the fill-up listener gets the code.
 */
class DigitsInputCompoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val digits = StringBuilder()

    private val cells: List<TextView>

    private var onTextChanged: ((String) -> Unit)? = null
    private var onFillUpFinished: ((String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        val cellSize = resources.getDimensionPixelSize(R.dimen.dp56)
        val cellSpacing = resources.getDimensionPixelSize(R.dimen.dp8)
        cells = List(DIGITS_COUNT) { index ->
            TextView(context).apply {
                layoutParams = LayoutParams(cellSize, cellSize).apply {
                    if (index > 0) marginStart = cellSpacing
                }
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, DIGIT_TEXT_SIZE_DP)
                setTextColor(context.getColor(R.color.white))
                setBackgroundColor(context.getColor(R.color.white_15))
            }
        }
        cells.forEach(::addView)
    }

    fun setOnTextChanged(listener: (String) -> Unit) {
        onTextChanged = listener
    }

    fun setOnFillUpFinished(listener: (String) -> Unit) {
        onFillUpFinished = listener
    }

    /** Appends a digit; ignored while disabled or when every cell is already filled. */
    fun addDigit(digit: Int) {
        if (!isEnabled || digits.length >= DIGITS_COUNT) return
        digits.append(digit)
        onDigitsChanged()
        if (digits.length == DIGITS_COUNT) onFillUpFinished?.invoke(digits.toString())
    }

    /** Removes the last entered digit; ignored while disabled or empty. */
    fun removeLastDigit() {
        if (!isEnabled || digits.isEmpty()) return
        digits.deleteCharAt(digits.lastIndex)
        onDigitsChanged()
    }

    private fun onDigitsChanged() {
        cells.forEachIndexed { index, cell ->
            cell.text = digits.getOrNull(index)?.toString().orEmpty()
        }
        onTextChanged?.invoke(digits.toString())
    }

    private companion object {
        // SMS codes are five digits long (LoginViewModel.login takes only five).
        const val DIGITS_COUNT = 5
        const val DIGIT_TEXT_SIZE_DP = 32f
    }
}
