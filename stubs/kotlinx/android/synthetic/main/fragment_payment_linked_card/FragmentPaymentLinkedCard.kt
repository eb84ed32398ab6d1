// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the Fragment whose view is
// layout fragment_payment_linked_card.xml (import kotlinx.android.synthetic.main.fragment_payment_linked_card.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types and a property reads null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_payment_linked_card

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import tv.fenvinor.androidtv.R

val Fragment.paymentConfirmChooseOtherMethodButton get() = Button::class.java.cast(view?.findViewById<View>(R.id.paymentConfirmChooseOtherMethodButton))
val Fragment.paymentConfirmLastNumberCard get() = TextView::class.java.cast(view?.findViewById<View>(R.id.paymentConfirmLastNumberCard))
val Fragment.paymentConfirmLogoCard get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.paymentConfirmLogoCard))
val Fragment.paymentConfirmToPayButton get() = Button::class.java.cast(view?.findViewById<View>(R.id.paymentConfirmToPayButton))
