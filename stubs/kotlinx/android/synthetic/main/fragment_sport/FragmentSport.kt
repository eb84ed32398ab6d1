// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the Fragment whose view is
// layout fragment_sport.xml (import kotlinx.android.synthetic.main.fragment_sport.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types and a property reads null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_sport

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tv.fenvinor.androidtv.R

val Fragment.sportMainFeaturedGameCover get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.sportMainFeaturedGameCover))
val Fragment.sportMainProgressBar get() = ProgressBar::class.java.cast(view?.findViewById<View>(R.id.sportMainProgressBar))
val Fragment.sportMainRecycler get() = androidx.recyclerview.widget.RailsRecyclerView::class.java.cast(view?.findViewById<View>(R.id.sportMainRecycler))
val Fragment.sportMediaFooterRoot get() = LinearLayout::class.java.cast(view?.findViewById<View>(R.id.sportMediaFooterRoot))
val Fragment.sportMediaFooterText get() = TextView::class.java.cast(view?.findViewById<View>(R.id.sportMediaFooterText))
val Fragment.sportServiceErrorView get() = ru.fenvinor.ui.tv.widget.error.ServiceErrorView::class.java.cast(view?.findViewById<View>(R.id.sportServiceErrorView))
