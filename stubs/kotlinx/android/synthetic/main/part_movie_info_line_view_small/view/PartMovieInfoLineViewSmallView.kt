// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the View that holds layout
// part_movie_info_line_view_small.xml (import kotlinx.android.synthetic.main.part_movie_info_line_view_small.view.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types.
package kotlinx.android.synthetic.main.part_movie_info_line_view_small.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import tv.fenvinor.androidtv.R

val View.infoLineAccessAge get() = findViewById<TextView>(R.id.infoLineAccessAge)
val View.infoLineAudioLanguages get() = findViewById<TextView>(R.id.infoLineAudioLanguages)
val View.infoLineAvailabilitySticker get() = findViewById<ru.fenvinor.ui.sticker.availability.widget.AvailabilityStickerView>(R.id.infoLineAvailabilitySticker)
val View.infoLineVideoQuality get() = findViewById<ImageView>(R.id.infoLineVideoQuality)
