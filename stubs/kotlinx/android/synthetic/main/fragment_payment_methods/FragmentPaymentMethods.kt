// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the Fragment whose view is
// layout fragment_payment_methods.xml (import kotlinx.android.synthetic.main.fragment_payment_methods.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types and a property reads null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_payment_methods

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tv.fenvinor.androidtv.R

val Fragment.paymentMethodRecycler get() = RecyclerView::class.java.cast(view?.findViewById<View>(R.id.paymentMethodRecycler))
val Fragment.paymentMethodUserAgreement get() = TextView::class.java.cast(view?.findViewById<View>(R.id.paymentMethodUserAgreement))
