// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the Fragment whose view is
// layout fragment_subscriptions.xml (import kotlinx.android.synthetic.main.fragment_subscriptions.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types and a property reads null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_subscriptions

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionNotPurchased.SubscriptionDotPanel
import tv.fenvinor.androidtv.R

val Fragment.subscriptionsContainer get() = FrameLayout::class.java.cast(view?.findViewById<View>(R.id.subscriptionsContainer))
val Fragment.subscriptionsMainArrowDown get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.subscriptionsMainArrowDown))
val Fragment.subscriptionsMainArrowUp get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.subscriptionsMainArrowUp))
val Fragment.subscriptionsMainBack get() = View::class.java.cast(view?.findViewById<View>(R.id.subscriptionsMainBack))
val Fragment.subscriptionsMainImage get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.subscriptionsMainImage))
val Fragment.subscriptionsMainRecycler get() = RecyclerView::class.java.cast(view?.findViewById<View>(R.id.subscriptionsMainRecycler))
val Fragment.subscriptionsMainRightPanel get() = SubscriptionDotPanel::class.java.cast(view?.findViewById<View>(R.id.subscriptionsMainRightPanel))
val Fragment.subscriptionsMainTitle get() = TextView::class.java.cast(view?.findViewById<View>(R.id.subscriptionsMainTitle))
val Fragment.subscriptionsProgressBar get() = ProgressBar::class.java.cast(view?.findViewById<View>(R.id.subscriptionsProgressBar))
val Fragment.subscriptionsServiceError get() = ru.fenvinor.ui.tv.widget.error.ServiceErrorView::class.java.cast(view?.findViewById<View>(R.id.subscriptionsServiceError))
