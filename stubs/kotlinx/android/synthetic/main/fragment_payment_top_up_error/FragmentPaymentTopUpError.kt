// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the Fragment whose view is
// layout fragment_payment_top_up_error.xml (import kotlinx.android.synthetic.main.fragment_payment_top_up_error.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types and a property reads null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_payment_top_up_error

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import tv.fenvinor.androidtv.R

val Fragment.paymentTopUpErrorCallCenterContacts get() = TextView::class.java.cast(view?.findViewById<View>(R.id.paymentTopUpErrorCallCenterContacts))
val Fragment.paymentTopUpErrorCode get() = TextView::class.java.cast(view?.findViewById<View>(R.id.paymentTopUpErrorCode))
val Fragment.paymentTopUpErrorDescription get() = TextView::class.java.cast(view?.findViewById<View>(R.id.paymentTopUpErrorDescription))
val Fragment.paymentTopUpErrorLeftButton get() = Button::class.java.cast(view?.findViewById<View>(R.id.paymentTopUpErrorLeftButton))
val Fragment.paymentTopUpErrorLogo get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.paymentTopUpErrorLogo))
val Fragment.paymentTopUpErrorRightButton get() = Button::class.java.cast(view?.findViewById<View>(R.id.paymentTopUpErrorRightButton))
val Fragment.paymentTopUpErrorTitle get() = TextView::class.java.cast(view?.findViewById<View>(R.id.paymentTopUpErrorTitle))
