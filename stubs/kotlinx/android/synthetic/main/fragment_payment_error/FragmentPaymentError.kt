// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the Fragment whose view is
// layout fragment_payment_error.xml (import kotlinx.android.synthetic.main.fragment_payment_error.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types and a property reads null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_payment_error

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import tv.fenvinor.androidtv.R

val Fragment.paymentErrorCallCenterContacts get() = TextView::class.java.cast(view?.findViewById<View>(R.id.paymentErrorCallCenterContacts))
val Fragment.paymentErrorCode get() = TextView::class.java.cast(view?.findViewById<View>(R.id.paymentErrorCode))
val Fragment.paymentErrorDescription get() = TextView::class.java.cast(view?.findViewById<View>(R.id.paymentErrorDescription))
val Fragment.paymentErrorLeftButton get() = Button::class.java.cast(view?.findViewById<View>(R.id.paymentErrorLeftButton))
val Fragment.paymentErrorLogo get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.paymentErrorLogo))
val Fragment.paymentErrorPurchaseInfo get() = ru.fenvinor.feature.payment.tv.presentation.views.PurchaseInfoView::class.java.cast(view?.findViewById<View>(R.id.paymentErrorPurchaseInfo))
val Fragment.paymentErrorRightButton get() = Button::class.java.cast(view?.findViewById<View>(R.id.paymentErrorRightButton))
val Fragment.paymentErrorTitle get() = TextView::class.java.cast(view?.findViewById<View>(R.id.paymentErrorTitle))
