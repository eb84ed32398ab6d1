// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the Fragment whose view is
// layout fragment_sport_collection.xml (import kotlinx.android.synthetic.main.fragment_sport_collection.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types and a property reads null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_sport_collection

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tv.fenvinor.androidtv.R

val Fragment.sportCollectionBack get() = View::class.java.cast(view?.findViewById<View>(R.id.sportCollectionBack))
val Fragment.sportCollectionGrid get() = RecyclerView::class.java.cast(view?.findViewById<View>(R.id.sportCollectionGrid))
val Fragment.sportCollectionHeader get() = TextView::class.java.cast(view?.findViewById<View>(R.id.sportCollectionHeader))
val Fragment.sportCollectionProgress get() = ProgressBar::class.java.cast(view?.findViewById<View>(R.id.sportCollectionProgress))
val Fragment.sportCollectionServiceError get() = ru.fenvinor.ui.tv.widget.error.ServiceErrorView::class.java.cast(view?.findViewById<View>(R.id.sportCollectionServiceError))
