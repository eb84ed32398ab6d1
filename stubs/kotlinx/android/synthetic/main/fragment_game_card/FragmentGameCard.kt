// Stands in for what the Kotlin Android Extensions plugin generates, which this build cannot run:
// one property for each view id that the code uses, on the Fragment whose view is
// layout fragment_game_card.xml (import kotlinx.android.synthetic.main.fragment_game_card.*),
// each finding its view by R.id with the type that the layout declares. As with the plugin, the
// types are platform types and a property reads null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_game_card

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.widget.button.FocusAwareButton
import tv.fenvinor.androidtv.R

val Fragment.draneTroAudioLangs get() = TextView::class.java.cast(view?.findViewById<View>(R.id.draneTroAudioLangs))
val Fragment.draneTroHasFullHdLabel get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.draneTroHasFullHdLabel))
val Fragment.draneTroHasHighFpsLabel get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.draneTroHasHighFpsLabel))
val Fragment.draneTroHasUltraHdLabel get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.draneTroHasUltraHdLabel))
val Fragment.sportGameCardAwayTeamLogo get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.sportGameCardAwayTeamLogo))
val Fragment.sportGameCardAwayTeamName get() = TextView::class.java.cast(view?.findViewById<View>(R.id.sportGameCardAwayTeamName))
// sportGameCardBack is a OkkoButton; typed as its base class while OkkoButton is not in the build.
val Fragment.sportGameCardBack get() = FocusAwareButton::class.java.cast(view?.findViewById<View>(R.id.sportGameCardBack))
val Fragment.sportGameCardButtonsContainer get() = LinearLayout::class.java.cast(view?.findViewById<View>(R.id.sportGameCardButtonsContainer))
val Fragment.sportGameCardContentContainer get() = LinearLayout::class.java.cast(view?.findViewById<View>(R.id.sportGameCardContentContainer))
val Fragment.sportGameCardCoverImage get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.sportGameCardCoverImage))
val Fragment.sportGameCardHomeTeamLogo get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.sportGameCardHomeTeamLogo))
val Fragment.sportGameCardHomeTeamName get() = TextView::class.java.cast(view?.findViewById<View>(R.id.sportGameCardHomeTeamName))
val Fragment.sportGameCardInfoBlock get() = LinearLayout::class.java.cast(view?.findViewById<View>(R.id.sportGameCardInfoBlock))
// sportGameCardLabel is a LiveContentView; typed as its base class while LiveContentView is not in the build.
val Fragment.sportGameCardLabel get() = AppCompatTextView::class.java.cast(view?.findViewById<View>(R.id.sportGameCardLabel))
// sportGameCardLoadingProgressBar is a OkkoProgressBar; typed as its base class while OkkoProgressBar is not in the build.
val Fragment.sportGameCardLoadingProgressBar get() = View::class.java.cast(view?.findViewById<View>(R.id.sportGameCardLoadingProgressBar))
val Fragment.sportGameCardQualityLangContainer get() = LinearLayout::class.java.cast(view?.findViewById<View>(R.id.sportGameCardQualityLangContainer))
val Fragment.sportGameCardScore get() = TextView::class.java.cast(view?.findViewById<View>(R.id.sportGameCardScore))
// sportGameCardServiceError is a ServiceErrorView; typed as its base class while ServiceErrorView is not in the build.
val Fragment.sportGameCardServiceError get() = ConstraintLayout::class.java.cast(view?.findViewById<View>(R.id.sportGameCardServiceError))
val Fragment.sportGameCardStatus get() = TextView::class.java.cast(view?.findViewById<View>(R.id.sportGameCardStatus))
val Fragment.sportGameCardWatchButtonsGroup get() = LinearLayout::class.java.cast(view?.findViewById<View>(R.id.sportGameCardWatchButtonsGroup))
// sportGameCardWatchFirstButton is a GameCardWatchButton; typed as its base class while GameCardWatchButton is not in the build.
val Fragment.sportGameCardWatchFirstButton get() = ConstraintLayout::class.java.cast(view?.findViewById<View>(R.id.sportGameCardWatchFirstButton))
// sportGameCardWatchSecondButton is a GameCardWatchButton; typed as its base class while GameCardWatchButton is not in the build.
val Fragment.sportGameCardWatchSecondButton get() = ConstraintLayout::class.java.cast(view?.findViewById<View>(R.id.sportGameCardWatchSecondButton))
// sportGameCardWatchThirdButton is a GameCardWatchButton; typed as its base class while GameCardWatchButton is not in the build.
val Fragment.sportGameCardWatchThirdButton get() = ConstraintLayout::class.java.cast(view?.findViewById<View>(R.id.sportGameCardWatchThirdButton))
