// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the View that holds layout
// fragment_payment_sber_spasibo.xml (import kotlinx.android.synthetic.main.fragment_payment_sber_spasibo.view.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types.
package kotlinx.android.synthetic.main.fragment_payment_sber_spasibo.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import ru.fenvinor.feature.payment.tv.presentation.views.PaymentSberbankView
import androidx.constraintlayout.widget.ConstraintLayout
import tv.fenvinor.androidtv.R

val View.paymentSberSpasiboBonusesDescription get() = findViewById<TextView>(R.id.paymentSberSpasiboBonusesDescription)
val View.paymentSberSpasiboBonusesEnter get() = findViewById<EditText>(R.id.paymentSberSpasiboBonusesEnter)
val View.paymentSberSpasiboBonusesError get() = findViewById<TextView>(R.id.paymentSberSpasiboBonusesError)
val View.paymentSberSpasiboPayFromBonuses get() = findViewById<PaymentSberbankView>(R.id.paymentSberSpasiboPayFromBonuses)
val View.paymentSberSpasiboPayFromCard get() = findViewById<PaymentSberbankView>(R.id.paymentSberSpasiboPayFromCard)
val View.paymentSberSpasiboProgressBar get() = findViewById<ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar>(R.id.paymentSberSpasiboProgressBar)
val View.paymentSberSpasiboPurchaseInfo get() = findViewById<ru.fenvinor.feature.payment.tv.presentation.views.PurchaseInfoView>(R.id.paymentSberSpasiboPurchaseInfo)
val View.paymentSberSpasiboScreen get() = findViewById<LinearLayout>(R.id.paymentSberSpasiboScreen)
