// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the Fragment whose view is
// layout fragment_payment_top_up_account.xml (import kotlinx.android.synthetic.main.fragment_payment_top_up_account.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types and a property reads null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_payment_top_up_account

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.fenvinor.feature.payment.tv.presentation.views.TopUpInfoView
import tv.fenvinor.androidtv.R

val Fragment.paymentTopUpAccountInfo get() = TopUpInfoView::class.java.cast(view?.findViewById<View>(R.id.paymentTopUpAccountInfo))
val Fragment.paymentTopUpAccountScreen get() = LinearLayout::class.java.cast(view?.findViewById<View>(R.id.paymentTopUpAccountScreen))
val Fragment.paymentTopUpAccountTitle get() = TextView::class.java.cast(view?.findViewById<View>(R.id.paymentTopUpAccountTitle))
val Fragment.paymentTopUpProgressBar get() = ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar::class.java.cast(view?.findViewById<View>(R.id.paymentTopUpProgressBar))
