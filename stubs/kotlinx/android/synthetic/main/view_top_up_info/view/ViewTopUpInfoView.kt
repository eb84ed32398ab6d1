// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the View that holds layout
// view_top_up_info.xml (import kotlinx.android.synthetic.main.view_top_up_info.view.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types.
package kotlinx.android.synthetic.main.view_top_up_info.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.widget.button.FocusAwareButton
import tv.fenvinor.androidtv.R
import ru.fenvinor.feature.payment.tv.presentation.views.PaymentLabelWithValueTextView
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton

val View.purchaseTopUpAccount get() = findViewById<PaymentLabelWithValueTextView>(R.id.purchaseTopUpAccount)
val View.purchaseTopUpAccountBackButton get() = findViewById<OkkoButton>(R.id.purchaseTopUpAccountBackButton)
val View.purchaseTopUpAccountBalance get() = findViewById<TextView>(R.id.purchaseTopUpAccountBalance)
