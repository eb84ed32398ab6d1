/*
 * Vertical label that pairs a name with a value and an optional separator. In init, the view
 * inflates its layout and reads the three values from styleable attributes. The property setters
 * write into the child views, which are found through a lazily filled id cache.
 */
package ru.fenvinor.feature.payment.tv.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import tv.fenvinor.androidtv.R

/**
 * Лейбл с заголовком и значением.
 *
 * @property labelName - Наименование лейбла
 * @property labelValue - Значение лейбла
 */
class PaymentLabelWithValueTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var labelName: String? = null
        set(value) {
            field = value
            findChildView(R.id.paymentLabelTextView)?.let {
                (it as TextView).text = value
            }
        }

    var labelValue: String? = null
        set(value) {
            field = value
            // A null or empty value hides the value text view instead of leaving an empty line;
            // for example, "" sets GONE and "100" sets VISIBLE.
            findChildView(R.id.paymentValueTextView)?.let {
                (it as TextView).text = value
            }
            (findChildView(R.id.paymentValueTextView) as TextView).visibility = if (value?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }

    /**
     * Visible by default. The initializer assigns the field directly, so the view only changes
     * when the setter runs, which init does.
     */
    var separatorIsVisible: Boolean = true
        set(value) {
            field = value
            (findChildView(R.id.paymentLabelWithValueSeparator) as View).visibility =
                if (value) View.VISIBLE else View.GONE
        }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A found view is cached by id. A lookup that returns null is stored but repeated on the next
     * call.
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


    init {
        inflate(context, R.layout.view_label_with_value_text_view, this)

        orientation = VERTICAL

        // The attributes are read by index: 0 is the name, 1 is the value and 2 is the separator,
        // which defaults to true. The setters apply each one to its view, and recycle then
        // releases the TypedArray.
        context.obtainStyledAttributes(attrs, R.styleable.PaymentLabelWithValueTextView, 0, 0).apply {
            labelName = getString(0)
            labelValue = getString(1)
            separatorIsVisible = getBoolean(2, true)
        }.recycle()
    }
}
