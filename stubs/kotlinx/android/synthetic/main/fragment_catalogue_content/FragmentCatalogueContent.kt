// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the Fragment whose view is
// layout fragment_catalogue_content.xml (import kotlinx.android.synthetic.main.fragment_catalogue_content.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types and a property reads null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_catalogue_content

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.button.FocusAwareButton
import tv.fenvinor.androidtv.R

val Fragment.catalogueContentBackButton get() = ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton::class.java.cast(view?.findViewById<View>(R.id.catalogueContentBackButton))
val Fragment.catalogueRecycler get() = RecyclerView::class.java.cast(view?.findViewById<View>(R.id.catalogueRecycler))
val Fragment.catalogueTitle get() = TextView::class.java.cast(view?.findViewById<View>(R.id.catalogueTitle))
