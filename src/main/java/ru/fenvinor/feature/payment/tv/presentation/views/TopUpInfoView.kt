/*
 * Shows the account top-up panel: the amount being paid, the current balance and a back button, on
 * a background that follows the result state. The amount and balance setters write straight into
 * children of the top-up layout inflated in init, and the state setter swaps the background
 * drawable.
 */
package ru.fenvinor.feature.payment.tv.presentation.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.domain.payment.ResultStatus
import kotlinx.android.synthetic.main.view_purchase_info.view.purchaseInfoBackButton
import kotlinx.android.synthetic.main.view_top_up_info.view.*
import tv.fenvinor.androidtv.R

/**
 * Вью, содержащая информацию об нашем Счёте.
 */
class TopUpInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Обработчик нажатия на кнопку "Назад"
     */
    var onBackPressed: (() -> Boolean)? = null

    /**
     * Сумма покупки
     */
    var amount: String? = null
        set(value) {
            field = value
            // The safe call skips the view update when the child is not yet bound, but the value
            // is still stored in the field.
            purchaseTopUpAccount
                ?.labelValue = value
        }

    /**
     * Сколько есть на нашем счету
     */
    var balance: String? = null
        set(value) {
            field = value
            purchaseTopUpAccountBalance
                ?.text = value
        }

    /**
     * Состояние экрана, в зависимости от результата покупки меняет фон
     */
    var state: ResultStatus = ResultStatus.NORMAL
        set(value) {
            field = value
            val backgroundResId = when (value) {
                ResultStatus.NORMAL -> R.drawable.background_purchase_info_normal
                ResultStatus.ERROR -> R.drawable.background_purchase_info_error
            }
            background = ContextCompat.getDrawable(context, backgroundResId)
        }

    init {
        // Applies the normal background; this setter touches only the background, so it can run
        // before inflation.
        state = ResultStatus.NORMAL
        inflate(context, R.layout.view_top_up_info, this)
        elevation = resources.getDimension(R.dimen.dp6)
        // Clicks call the onBackPressed handler and ignore its Boolean result, and with no handler
        // set they do nothing.
        purchaseTopUpAccountBackButton
            .setOnClickListener { onBackPressed?.invoke() }
    }

    override fun setFocusable(focusable: Boolean) {
        super.setFocusable(focusable)
        purchaseInfoBackButton.isFocusable = focusable
    }
}
