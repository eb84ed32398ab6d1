// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the View that holds layout
// view_purchase_info.xml (import kotlinx.android.synthetic.main.view_purchase_info.view.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types.
package kotlinx.android.synthetic.main.view_purchase_info.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.widget.button.FocusAwareButton
import tv.fenvinor.androidtv.R
import ru.fenvinor.feature.payment.tv.presentation.views.PaymentLabelWithValueTextView
import ru.fenvinor.feature.payment.tv.presentation.views.PaymentDiscountPercentageView
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton

val View.purchaseInfoAutoRenew get() = findViewById<TextView>(R.id.purchaseInfoAutoRenew)
val View.purchaseInfoBackButton get() = findViewById<OkkoButton>(R.id.purchaseInfoBackButton)
val View.purchaseInfoDiscount get() = findViewById<PaymentDiscountPercentageView>(R.id.purchaseInfoDiscount)
val View.purchaseInfoItemCover get() = findViewById<ImageView>(R.id.purchaseInfoItemCover)
val View.purchaseInfoProductDiscountPrice get() = findViewById<TextView>(R.id.purchaseInfoProductDiscountPrice)
val View.purchaseInfoProductDuration get() = findViewById<PaymentLabelWithValueTextView>(R.id.purchaseInfoProductDuration)
val View.purchaseInfoProductName get() = findViewById<PaymentLabelWithValueTextView>(R.id.purchaseInfoProductName)
val View.purchaseInfoProductOriginPrice get() = findViewById<TextView>(R.id.purchaseInfoProductOriginPrice)
val View.purchaseInfoProductPrice get() = findViewById<PaymentLabelWithValueTextView>(R.id.purchaseInfoProductPrice)
val View.purchaseInfoTitle get() = findViewById<TextView>(R.id.purchaseInfoTitle)
