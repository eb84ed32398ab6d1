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

/**
 * Each property here runs findViewById on every read, unlike the Kotlin Android Extensions plugin,
 * which caches each found view per fragment until its view is destroyed. A read with no fragment
 * view still gives null, since Class.cast passes null through. A view of another type throws
 * ClassCastException.
 */
val Fragment.draneTroAudioLangs get() = TextView::class.java.cast(view?.findViewById<View>(R.id.draneTroAudioLangs))
val Fragment.draneTroHasFullHdLabel get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.draneTroHasFullHdLabel))
val Fragment.draneTroHasHighFpsLabel get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.draneTroHasHighFpsLabel))
val Fragment.draneTroHasUltraHdLabel get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.draneTroHasUltraHdLabel))
val Fragment.sportGameCardAwayTeamLogo get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.sportGameCardAwayTeamLogo))
val Fragment.sportGameCardAwayTeamName get() = TextView::class.java.cast(view?.findViewById<View>(R.id.sportGameCardAwayTeamName))
val Fragment.sportGameCardBack get() = ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton::class.java.cast(view?.findViewById<View>(R.id.sportGameCardBack))
val Fragment.sportGameCardButtonsContainer get() = LinearLayout::class.java.cast(view?.findViewById<View>(R.id.sportGameCardButtonsContainer))
val Fragment.sportGameCardContentContainer get() = LinearLayout::class.java.cast(view?.findViewById<View>(R.id.sportGameCardContentContainer))
val Fragment.sportGameCardCoverImage get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.sportGameCardCoverImage))
val Fragment.sportGameCardHomeTeamLogo get() = ImageView::class.java.cast(view?.findViewById<View>(R.id.sportGameCardHomeTeamLogo))
val Fragment.sportGameCardHomeTeamName get() = TextView::class.java.cast(view?.findViewById<View>(R.id.sportGameCardHomeTeamName))
val Fragment.sportGameCardInfoBlock get() = LinearLayout::class.java.cast(view?.findViewById<View>(R.id.sportGameCardInfoBlock))
val Fragment.sportGameCardLabel get() = ru.fenvinor.ui.sticker.livecontent.widget.LiveContentView::class.java.cast(view?.findViewById<View>(R.id.sportGameCardLabel))
val Fragment.sportGameCardLoadingProgressBar get() = ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar::class.java.cast(view?.findViewById<View>(R.id.sportGameCardLoadingProgressBar))
val Fragment.sportGameCardQualityLangContainer get() = LinearLayout::class.java.cast(view?.findViewById<View>(R.id.sportGameCardQualityLangContainer))
val Fragment.sportGameCardScore get() = TextView::class.java.cast(view?.findViewById<View>(R.id.sportGameCardScore))
val Fragment.sportGameCardServiceError get() = ru.fenvinor.ui.tv.widget.error.ServiceErrorView::class.java.cast(view?.findViewById<View>(R.id.sportGameCardServiceError))
val Fragment.sportGameCardStatus get() = TextView::class.java.cast(view?.findViewById<View>(R.id.sportGameCardStatus))
val Fragment.sportGameCardWatchButtonsGroup get() = LinearLayout::class.java.cast(view?.findViewById<View>(R.id.sportGameCardWatchButtonsGroup))
val Fragment.sportGameCardWatchFirstButton get() = ru.fenvinor.feature.draneTro.tv.presentation.GameCardWatchButton::class.java.cast(view?.findViewById<View>(R.id.sportGameCardWatchFirstButton))
val Fragment.sportGameCardWatchSecondButton get() = ru.fenvinor.feature.draneTro.tv.presentation.GameCardWatchButton::class.java.cast(view?.findViewById<View>(R.id.sportGameCardWatchSecondButton))
val Fragment.sportGameCardWatchThirdButton get() = ru.fenvinor.feature.draneTro.tv.presentation.GameCardWatchButton::class.java.cast(view?.findViewById<View>(R.id.sportGameCardWatchThirdButton))
