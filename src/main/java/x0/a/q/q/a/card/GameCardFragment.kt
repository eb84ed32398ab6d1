/*
 * Shows a sports game card: on attach it gets a view model from a scoped factory and passes it the
 * id argument, then onViewCreated observes the view model's streams and binds views from them. The
 * full card stream switches the loading, content and error views and binds the cover, teams,
 * quality labels, watch buttons, score and card buttons. The game stream rebinds the label, score,
 * status and card buttons, and the reloaded stream rebinds only the score. The back view and
 * unhandled back presses reset settings through the settings provider, and two events show
 * settings dialogs in the child fragment manager.
 */
package x0.a.q.q.a.card

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import kotlinx.android.synthetic.main.fragment_game_card.*

import app.core.viewmodel.rx.Resource
import app.di.AppScopes
import app.fragment.args.argument
import app.image.loader.isNetworkServiceError
import app.image.loader.loadImageWithParams
import app.preset.ImageParams
import ui.card.DraneTro
import ui.card.CardButton
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import app.ui.text.setTextOrGone
import dranetro.tv.card.bindCardButtons
import dranetro.tv.card.bindCardProperties
import dranetro.tv.card.di.SettingsProvider

import tv.fenvinor.androidtv.R

import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.draneTro.tv.presentation.GameCardViewModel
import ru.fenvinor.feature.draneTro.tv.utils.StableViewIdGenerator

class GameCardFragment : BaseFragment(R.layout.fragment_game_card), ErrorAction {

    /**
     * Assigned in onAttach, so it is set before onViewCreated registers observers on it.
     */
    lateinit var viewModel: GameCardViewModel

    /**
     * Read from the fragment arguments that newInstance writes, so the fragment needs those
     * arguments before it is attached.
     */
    private var id: String by argument()
    /**
     * Saved in onSaveInstanceState and restored in onViewCreated, so bound card buttons get the
     * same view ids after the fragment is recreated.
     */
    private var cardButtonIds: StableViewIdGenerator = StableViewIdGenerator.create()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appScope = AppScopes.SPORT_CARD_INTERNAL_SCOPE
        val viewModelFactory = appScope.getScope().getInstance(ViewModelProvider.Factory::class.java, null)
        val provider = ViewModelProvider(this, viewModelFactory)
        viewModel = provider[GameCardViewModel::class.java]
        // Runs on every attach. ViewModelProvider returns the existing view model for this owner,
        // so the id is set again on that same instance.
        viewModel.setCardId(id)
    }

    override fun onResume() {
        super.onResume()
        viewModel.cardInteractor.resume()
    }

    override fun onPause() {
        // The interactor is marked inactive before super.onPause, and onResume resumes it again.
        viewModel.cardInteractor.isActive = false
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // Falls back to a fresh generator when the saved bundle has no entry under the key.
            cardButtonIds = savedInstanceState.getParcelable(KEY_CARD_BUTTON_IDS) ?: StableViewIdGenerator.create()
        }

        sportGameCardBack.setOnClickListener {
            (viewModel.settingsContract as SettingsProvider).resetSettings()
        }

        viewModel.cardLiveData.observe(viewLifecycleOwner) { resource ->
            sportGameCardLoadingProgressBar.setLoading(resource is Resource.Loading)
            sportGameCardContentContainer.isVisible = resource is Resource.Success
            sportGameCardServiceError.isVisible = resource.isNetworkServiceError()
            if (resource is Resource.Success) {
                val card = resource.data
                if (card != null) {
                    // The cover is requested at the image view's width as measured when this runs.
                    val coverWidth = sportGameCardCoverImage.width
                    sportGameCardCoverImage.loadImageWithParams(ImageParams(presetId = SPORT_GAME_CARD_COVER_IMAGE_PRESET, width = coverWidth), card.coverUrl)
                    val teamLogoSize = resources.getDimensionPixelSize(R.dimen.sport_game_card_team_logo_size)
                    sportGameCardHomeTeamLogo.loadImageWithParams(ImageParams(width = teamLogoSize), card.homeTeamLogoUrl)
                    sportGameCardHomeTeamName.text = card.homeTeamName
                    sportGameCardAwayTeamLogo.loadImageWithParams(ImageParams(width = teamLogoSize), card.awayTeamLogoUrl)
                    sportGameCardAwayTeamName.text = card.awayTeamName
                    // The container is hidden only when full HD and high FPS are both false and
                    // the audio languages are null or empty.
                    sportGameCardQualityLangContainer.isVisible = card.hasFullHd || card.hasHighFps || !card.audioLangs.isNullOrEmpty()
                    draneTroHasHighFpsLabel.isVisible = card.hasHighFps
                    draneTroHasFullHdLabel.isVisible = card.hasFullHd
                    draneTroHasUltraHdLabel.isVisible = card.hasUltraHd
                    draneTroAudioLangs.setTextOrGone(card.audioLangs)
                    sportGameCardInfoBlock.bindCardProperties(card.properties)
                    sportGameCardWatchButtonsGroup.isVisible = card.watchButtons.isNotEmpty()
                    if (card.watchButtons.isNotEmpty()) {
                        val watchButtons = listOf(
                            sportGameCardWatchFirstButton,
                            sportGameCardWatchSecondButton,
                            sportGameCardWatchThirdButton,
                        )
                        // Each of the three views is paired with the watch button at the same
                        // index. With two watch buttons, the third view is hidden. Watch buttons
                        // past the third are not shown.
                        for ((index, gameCardWatchButton) in watchButtons.withIndex()) {
                            val watchButton = card.watchButtons.getOrNull(index)
                            gameCardWatchButton.isVisible = watchButton != null
                            if (watchButton == null) continue
                            gameCardWatchButton.setTitle(watchButton.title)
                            gameCardWatchButton.setSubtitle(watchButton.subtitle)
                            gameCardWatchButton.setEnabled(watchButton.isEnabled)
                            gameCardWatchButton.setIcon(R.drawable.icon_sport_card_watch_button_play)
                            gameCardWatchButton.setBackgroundResource(watchButton.background)
                            // Disabled buttons get a null listener, so clicking them does nothing.
                            gameCardWatchButton.setOnClickListener(if (gameCardWatchButton.isEnabled) View.OnClickListener {
                                viewModel.onWatchButtonClicked(watchButton, card)
                            } else null)
                        }
                    }
                    bindGame(card)
                    // Focus moves to the card buttons container after each successful bind.
                    sportGameCardButtonsContainer.requestFocus()
                }
            } else if (resource is Resource.Error) {
                val error = resource.throwable
                // viewModel::reload is passed as the retry action for the displayed error.
                ErrorDisplayUtils.displayErrorWithView(this, error, sportGameCardServiceError, viewModel::reload)
            }
        }
        viewModel.gameCardLiveData.observe(viewLifecycleOwner) { card ->
            bindGame(card)
        }
        viewModel.activateSportEvent.observe(viewLifecycleOwner) { kind ->
            (viewModel.settingsContract as SettingsProvider).getSettingsForType(kind).show(childFragmentManager)
        }
        viewModel.repeatSendCodeEvent.observe(viewLifecycleOwner) { kind ->
            (viewModel.settingsContract as SettingsProvider).getSettingsForKind(kind).show(childFragmentManager)
        }
        viewModel.reloadedCardLiveData.observe(viewLifecycleOwner) { card ->
            bindScore(card)
        }

        // Called after every observer is registered, so results the subscription produces reach
        // the views.
        viewModel.subscribe(viewLifecycleOwner)
    }

    override fun handleUnhandledBack(): Boolean {
        (viewModel.settingsContract as SettingsProvider).resetSettings()
        // Returns true after resetting settings, reporting the back press as handled.
        return true
    }

    override fun performAction() {
        // Retry from the error display reloads the card through the view model.
        viewModel.reload()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_CARD_BUTTON_IDS, cardButtonIds)
    }

    private fun bindGame(card: DraneTro) {
        sportGameCardLabel.setContentType(card.labelType)
        bindScore(card)
        sportGameCardStatus.text = card.status
        // Card buttons are bound with the fragment's persisted id generator.
        sportGameCardButtonsContainer.bindCardButtons(card.cardButtons, cardButtonIds, CardButtonClickReference(this) as (CardButton) -> Unit)
    }

    private fun bindScore(card: DraneTro) {
        // With homeGoals 2 and awayGoals 1 this builds "2 : 1", with only the separator in grey.
        // When showing the score is disabled, null is passed to setTextOrGone.
        val text = if (card.isShowScoreEnabled) {
            SpannableStringBuilder(card.homeGoals.toString()).apply {
                append(SpannableStringBuilder(SEPARATOR_SCORE).apply {
                    // The span covers the whole separator, from 0 to its length.
                    setSpan(ForegroundColorSpan(requireContext().getColor(R.color.grey_primary)), 0, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                })
                append(card.awayGoals.toString())
            }
        } else {
            null
        }
        sportGameCardScore.setTextOrGone(text)
    }

    companion object {
        private const val KEY_CARD_BUTTON_IDS: String = "KEY_CARD_BUTTON_IDS"
        private const val SEPARATOR_SCORE: String = " : "
        /**
         * Preset id that ImageParams uses for the cover image.
         */
        private const val SPORT_GAME_CARD_COVER_IMAGE_PRESET: String = "3015"

        /** The card of the game with this id. */
        fun newInstance(id: String) = GameCardFragment().apply { this.id = id }
    }
}
