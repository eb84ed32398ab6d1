// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the Fragment whose view is
// layout fragment_sport_player.xml (import kotlinx.android.synthetic.main.fragment_sport_player.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types and a property reads null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_sport_player

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import ru.fenvinor.ui.tv.widget.accessAge.AccessAgeView
import tv.fenvinor.androidtv.playercore.widgets.CustomPlayerView
import tv.fenvinor.androidtv.playercore.widgets.PlayerControlView
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView
import ru.fenvinor.feature.player.tv.presentation.views.TrackSelectorView
import tv.fenvinor.androidtv.R

// The exo_ views are not in this layout: the player view inflates them from its own layouts
// (exo_player_view, exo_player_control_view), and they are found in the fragment's view the same way.
val Fragment.exo_controller get() = PlayerControlView::class.java.cast(view?.findViewById<View>(R.id.exo_controller))
val Fragment.exo_duration get() = TextView::class.java.cast(view?.findViewById<View>(R.id.exo_duration))
val Fragment.exo_pause get() = ImageButton::class.java.cast(view?.findViewById<View>(R.id.exo_pause))
val Fragment.exo_play get() = ImageButton::class.java.cast(view?.findViewById<View>(R.id.exo_play))
val Fragment.exo_position get() = TextView::class.java.cast(view?.findViewById<View>(R.id.exo_position))
val Fragment.exo_prev get() = ImageButton::class.java.cast(view?.findViewById<View>(R.id.exo_prev))
val Fragment.playerSportAccessAgeView get() = AccessAgeView::class.java.cast(view?.findViewById<View>(R.id.playerSportAccessAgeView))
val Fragment.playerSportAwayTeamLogo get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.playerSportAwayTeamLogo))
val Fragment.playerSportAwayTeamName get() = TextView::class.java.cast(view?.findViewById<View>(R.id.playerSportAwayTeamName))
val Fragment.playerSportBack get() = ImageButton::class.java.cast(view?.findViewById<View>(R.id.playerSportBack))
val Fragment.playerSportBottomFade get() = View::class.java.cast(view?.findViewById<View>(R.id.playerSportBottomFade))
val Fragment.playerSportHomeTeamLogo get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.playerSportHomeTeamLogo))
val Fragment.playerSportHomeTeamName get() = TextView::class.java.cast(view?.findViewById<View>(R.id.playerSportHomeTeamName))
val Fragment.playerSportLoadingView get() = ProgressBar::class.java.cast(view?.findViewById<View>(R.id.playerSportLoadingView))
val Fragment.playerSportServiceError get() = ServiceErrorView::class.java.cast(view?.findViewById<View>(R.id.playerSportServiceError))
val Fragment.playerSportSubtitle get() = TextView::class.java.cast(view?.findViewById<View>(R.id.playerSportSubtitle))
val Fragment.playerSportTeamsGroup get() = LinearLayout::class.java.cast(view?.findViewById<View>(R.id.playerSportTeamsGroup))
val Fragment.playerSportTitle get() = TextView::class.java.cast(view?.findViewById<View>(R.id.playerSportTitle))
val Fragment.playerSportTopFade get() = View::class.java.cast(view?.findViewById<View>(R.id.playerSportTopFade))
val Fragment.playerSportTrackSelector get() = TrackSelectorView::class.java.cast(view?.findViewById<View>(R.id.playerSportTrackSelector))
val Fragment.playerSportView get() = CustomPlayerView::class.java.cast(view?.findViewById<View>(R.id.playerSportView))
