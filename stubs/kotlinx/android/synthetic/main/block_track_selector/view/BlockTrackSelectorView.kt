// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the View that holds layout
// block_track_selector.xml (import kotlinx.android.synthetic.main.block_track_selector.view.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types.
package kotlinx.android.synthetic.main.block_track_selector.view

import android.view.View
import ru.fenvinor.feature.player.common.presentation.views.OsdTrackButton
import ru.fenvinor.ui.common.views.BubbleLinearLayout
import tv.fenvinor.androidtv.R

val View.audioContainer get() = findViewById<BubbleLinearLayout>(R.id.audioContainer)
val View.selectAudio get() = findViewById<OsdTrackButton>(R.id.selectAudio)
val View.selectText get() = findViewById<OsdTrackButton>(R.id.selectText)
val View.selectVideo get() = findViewById<OsdTrackButton>(R.id.selectVideo)
val View.textContainer get() = findViewById<BubbleLinearLayout>(R.id.textContainer)
val View.videoContainer get() = findViewById<BubbleLinearLayout>(R.id.videoContainer)
