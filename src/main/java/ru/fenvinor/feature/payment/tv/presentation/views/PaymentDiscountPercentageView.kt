/*
 * Discount badge that inflates the discount-percentage layout onto a discount background. Each
 * property setter stores its value and pushes it into a child view: the title, description and end
 * date go into text views, and the subscription flag chooses the icon. Child views are found
 * through a small id cache that is filled lazily.
 */
package ru.fenvinor.feature.payment.tv.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import tv.fenvinor.androidtv.R

class PaymentDiscountPercentageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The cache is created on the first lookup, and it is declared above init so that its null
     * initializer runs before any setter can use it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A found view is cached by id. A null result is stored too, but the next get returns null
     * again, so a missing id is searched for on every call.
     */
    fun findChildView(id: Int) :View? {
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
     * If the child view is missing, the text is dropped silently while the field still keeps the
     * value.
     */
    var title: String? = null
        set(value) {
            field = value
            findChildView(R.id.discountPercentageTitle)?.let {
                (it as TextView).text = value
            }
        }

    var description: String? = null
        set(value) {
            field = value
            findChildView(R.id.discountPercentageDescription)?.let {
                (it as TextView).text = value
            }
        }

    var endDate: String? = null
        set(value) {
            field = value
            findChildView(R.id.discountPercentageEndDate)?.let{
                (it as TextView).text = value
            }
        }

    /**
     * true shows the subscription discount icon and false the single-purchase one; null leaves the
     * current icon as it is. Unlike the text setters, these casts throw if the icon view is
     * absent.
     */
    var subscription: Boolean? = null
        set(value) {
            field = value

            when (value) {
                true -> (findChildView(R.id.discountPercentageIcon) as ImageView).setImageResource(R.drawable.icon_availability_svod_discount_circle_96)
                false -> (findChildView(R.id.discountPercentageIcon) as ImageView).setImageResource(R.drawable.icon_availability_tvod_discount_circle_96)
                null -> Unit
            }
        }

    /**
     * inflate attaches the layout as children of this view, so the setters can only find their
     * targets after this block has run.
     */
    init {
        inflate(context, R.layout.view_discount_percentage, this)

        background = context.getDrawable(R.drawable.background_discount)
    }
}
