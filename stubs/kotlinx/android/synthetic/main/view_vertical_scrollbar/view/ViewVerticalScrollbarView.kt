// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the View that holds layout
// view_vertical_scrollbar.xml (import kotlinx.android.synthetic.main.view_vertical_scrollbar.view.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types.
package kotlinx.android.synthetic.main.view_vertical_scrollbar.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import tv.fenvinor.androidtv.R

val View.verticalScrollbarThumb get() = findViewById<AppCompatImageView>(R.id.verticalScrollbarThumb)
val View.verticalScrollbarTrack get() = findViewById<View>(R.id.verticalScrollbarTrack)
