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

val View.purchaseInfoAutoRenew get() = findViewById<TextView>(R.id.purchaseInfoAutoRenew)
// purchaseInfoBackButton is a OkkoButton; typed as its base class while OkkoButton is not in the build.
val View.purchaseInfoBackButton get() = findViewById<FocusAwareButton>(R.id.purchaseInfoBackButton)
// purchaseInfoDiscount is a PaymentDiscountPercentageView; typed as its base class while PaymentDiscountPercentageView is not in the build.
val View.purchaseInfoDiscount get() = findViewById<ConstraintLayout>(R.id.purchaseInfoDiscount)
val View.purchaseInfoItemCover get() = findViewById<ImageView>(R.id.purchaseInfoItemCover)
val View.purchaseInfoProductDiscountPrice get() = findViewById<TextView>(R.id.purchaseInfoProductDiscountPrice)
// purchaseInfoProductDuration is a PaymentLabelWithValueTextView; typed as its base class while PaymentLabelWithValueTextView is not in the build.
val View.purchaseInfoProductDuration get() = findViewById<LinearLayout>(R.id.purchaseInfoProductDuration)
// purchaseInfoProductName is a PaymentLabelWithValueTextView; typed as its base class while PaymentLabelWithValueTextView is not in the build.
val View.purchaseInfoProductName get() = findViewById<LinearLayout>(R.id.purchaseInfoProductName)
val View.purchaseInfoProductOriginPrice get() = findViewById<TextView>(R.id.purchaseInfoProductOriginPrice)
// purchaseInfoProductPrice is a PaymentLabelWithValueTextView; typed as its base class while PaymentLabelWithValueTextView is not in the build.
val View.purchaseInfoProductPrice get() = findViewById<LinearLayout>(R.id.purchaseInfoProductPrice)
val View.purchaseInfoTitle get() = findViewById<TextView>(R.id.purchaseInfoTitle)
