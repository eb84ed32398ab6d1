// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the View that holds layout
// block_track_selector.xml (import kotlinx.android.synthetic.main.block_track_selector.view.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types.
package kotlinx.android.synthetic.main.block_track_selector.view

import android.view.View
import android.widget.LinearLayout
import tv.fenvinor.androidtv.R

// audioContainer is a BubbleLinearLayout; typed as its base class while BubbleLinearLayout is not in the build.
val View.audioContainer get() = findViewById<LinearLayout>(R.id.audioContainer)
// selectAudio is a OsdTrackButton; typed as its base class while OsdTrackButton is not in the build.
val View.selectAudio get() = findViewById<View>(R.id.selectAudio)
// selectText is a OsdTrackButton; typed as its base class while OsdTrackButton is not in the build.
val View.selectText get() = findViewById<View>(R.id.selectText)
// selectVideo is a OsdTrackButton; typed as its base class while OsdTrackButton is not in the build.
val View.selectVideo get() = findViewById<View>(R.id.selectVideo)
// textContainer is a BubbleLinearLayout; typed as its base class while BubbleLinearLayout is not in the build.
val View.textContainer get() = findViewById<LinearLayout>(R.id.textContainer)
// videoContainer is a BubbleLinearLayout; typed as its base class while BubbleLinearLayout is not in the build.
val View.videoContainer get() = findViewById<LinearLayout>(R.id.videoContainer)
