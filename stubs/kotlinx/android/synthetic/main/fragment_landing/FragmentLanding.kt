// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the Fragment whose view is
// layout fragment_landing.xml (import kotlinx.android.synthetic.main.fragment_landing.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types and a property reads null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_landing

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tv.fenvinor.androidtv.R

val Fragment.actionsRecyclerView get() = RecyclerView::class.java.cast(view?.findViewById<View>(R.id.actionsRecyclerView))
val Fragment.landingImageView get() = WebView::class.java.cast(view?.findViewById<View>(R.id.landingImageView))
val Fragment.landingProgressBar get() = ProgressBar::class.java.cast(view?.findViewById<View>(R.id.landingProgressBar))
