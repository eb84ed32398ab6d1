// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the View that holds layout
// item_cinema_description.xml (import kotlinx.android.synthetic.main.item_cinema_description.view.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types.
package kotlinx.android.synthetic.main.item_cinema_description.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.fenvinor.androidtv.R

val View.contentCardAudioLanguagesTitle get() = findViewById<TextView>(R.id.contentCardAudioLanguagesTitle)
val View.contentCardCinemaDescriptionInfoLine get() = findViewById<TextView>(R.id.contentCardCinemaDescriptionInfoLine)
val View.contentCardGenresRecycler get() = findViewById<RecyclerView>(R.id.contentCardGenresRecycler)
val View.contentCardGenresTitle get() = findViewById<TextView>(R.id.contentCardGenresTitle)
val View.contentCardOriginalName get() = findViewById<TextView>(R.id.contentCardOriginalName)
val View.contentCardOriginalNameTitle get() = findViewById<TextView>(R.id.contentCardOriginalNameTitle)
val View.contentCardSubtitleLanguagesTitle get() = findViewById<TextView>(R.id.contentCardSubtitleLanguagesTitle)
