// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the Fragment whose view is
// layout fragment_content_card.xml (import kotlinx.android.synthetic.main.fragment_content_card.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types and a property reads null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_content_card

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.button.FocusAwareButton
import ru.fenvinor.ui.tv.views.navigationView.SecondaryNavigationView
import tv.fenvinor.androidtv.R

val Fragment.contentCardBack get() = ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton::class.java.cast(view?.findViewById<View>(R.id.contentCardBack))
val Fragment.contentCardContentLoadingProgressBar get() = ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar::class.java.cast(view?.findViewById<View>(R.id.contentCardContentLoadingProgressBar))
val Fragment.contentCardCoverFullFade get() = View::class.java.cast(view?.findViewById<View>(R.id.contentCardCoverFullFade))
val Fragment.contentCardCoverImage get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.contentCardCoverImage))
val Fragment.contentCardNavigationView get() = SecondaryNavigationView::class.java.cast(view?.findViewById<View>(R.id.contentCardNavigationView))
val Fragment.contentCardRecycler get() = RecyclerView::class.java.cast(view?.findViewById<View>(R.id.contentCardRecycler))
