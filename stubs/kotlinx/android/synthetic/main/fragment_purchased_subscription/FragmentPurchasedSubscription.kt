// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the Fragment whose view is
// layout fragment_purchased_subscription.xml (import kotlinx.android.synthetic.main.fragment_purchased_subscription.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types and a property reads null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_purchased_subscription

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tv.fenvinor.androidtv.R

val Fragment.purchasedSubscriptionBack get() = View::class.java.cast(view?.findViewById<View>(R.id.purchasedSubscriptionBack))
val Fragment.purchasedSubscriptionRecycler get() = androidx.recyclerview.widget.RailsRecyclerView::class.java.cast(view?.findViewById<View>(R.id.purchasedSubscriptionRecycler))
val Fragment.titleLayout get() = LinearLayout::class.java.cast(view?.findViewById<View>(R.id.titleLayout))
