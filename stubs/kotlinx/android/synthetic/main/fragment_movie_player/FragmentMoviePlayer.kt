// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the Fragment whose view is
// layout fragment_movie_player.xml (import kotlinx.android.synthetic.main.fragment_movie_player.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types and a property reads null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_movie_player

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import ru.fenvinor.ui.tv.widget.accessAge.AccessAgeView
import com.google.android.exoplayer2.ui.DefaultTimeBar
import tv.fenvinor.androidtv.playercore.widgets.CustomPlayerView
import tv.fenvinor.androidtv.playercore.widgets.PlayerControlView
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView
import ru.fenvinor.feature.player.tv.presentation.views.TrackSelectorView
import tv.fenvinor.androidtv.R

// The exo_ views are not in this layout: the player view inflates them from its own layouts
// (exo_player_view, exo_player_control_view), and they are found in the fragment's view the same way.
val Fragment.exo_controller get() = PlayerControlView::class.java.cast(view?.findViewById<View>(R.id.exo_controller))
val Fragment.exo_duration get() = TextView::class.java.cast(view?.findViewById<View>(R.id.exo_duration))
val Fragment.exo_live_btn get() = Button::class.java.cast(view?.findViewById<View>(R.id.exo_live_btn))
val Fragment.exo_pause get() = ImageButton::class.java.cast(view?.findViewById<View>(R.id.exo_pause))
val Fragment.exo_play get() = ImageButton::class.java.cast(view?.findViewById<View>(R.id.exo_play))
val Fragment.exo_position get() = TextView::class.java.cast(view?.findViewById<View>(R.id.exo_position))
val Fragment.exo_progress get() = DefaultTimeBar::class.java.cast(view?.findViewById<View>(R.id.exo_progress))
val Fragment.osdContentSubtitle get() = TextView::class.java.cast(view?.findViewById<View>(R.id.osdContentSubtitle))
val Fragment.osdContentTitle get() = TextView::class.java.cast(view?.findViewById<View>(R.id.osdContentTitle))
val Fragment.osdQualitySelector get() = TrackSelectorView::class.java.cast(view?.findViewById<View>(R.id.osdQualitySelector))
val Fragment.playerAccessAgeView get() = AccessAgeView::class.java.cast(view?.findViewById<View>(R.id.playerAccessAgeView))
val Fragment.playerActionButton get() = Button::class.java.cast(view?.findViewById<View>(R.id.playerActionButton))
val Fragment.playerBottomFade get() = View::class.java.cast(view?.findViewById<View>(R.id.playerBottomFade))
val Fragment.playerButtonBack get() = ImageButton::class.java.cast(view?.findViewById<View>(R.id.playerButtonBack))
val Fragment.playerButtonNext get() = ImageButton::class.java.cast(view?.findViewById<View>(R.id.playerButtonNext))
val Fragment.playerButtonPrevious get() = ImageButton::class.java.cast(view?.findViewById<View>(R.id.playerButtonPrevious))
val Fragment.playerLiveEdgeLabel get() = TextView::class.java.cast(view?.findViewById<View>(R.id.playerLiveEdgeLabel))
val Fragment.playerLoadingView get() = ProgressBar::class.java.cast(view?.findViewById<View>(R.id.playerLoadingView))
val Fragment.playerServiceError get() = ServiceErrorView::class.java.cast(view?.findViewById<View>(R.id.playerServiceError))
val Fragment.playerTopFade get() = View::class.java.cast(view?.findViewById<View>(R.id.playerTopFade))
val Fragment.playerView get() = CustomPlayerView::class.java.cast(view?.findViewById<View>(R.id.playerView))
