/*
 * Displays one live event card from the state published by LiveEventCardViewModel. onAttach builds
 * the view model through a factory from a DI scope and hands it the card id. onViewCreated
 * registers observers and only then calls subscribe. The Resource card state switches between the
 * loader, content and error views and binds the whole card on success. Later cardLiveData
 * emissions rebind only the status, buttons and label through showLiveEvent. The button id
 * generator goes through saved instance state so rebuilt buttons reuse their ids.
 */
package x0.a.q.q.a.card

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.image.loader.isNetworkServiceError
import app.image.loader.loadImageWithParams
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import ui.card.CompactDraneTro
import app.fragment.args.argument
import app.ui.text.setTextOrGone
import app.core.viewmodel.rx.Resource
import app.di.AppScopes
import dranetro.tv.card.bindCardButtons
import dranetro.tv.card.bindCardProperties
import app.preset.ImageParams
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.draneTro.tv.presentation.LiveEventCardViewModel
import ru.fenvinor.feature.draneTro.tv.utils.StableViewIdGenerator
import ru.fenvinor.ui.sticker.livecontent.widget.LiveContentView
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar
import tv.fenvinor.androidtv.R

class LiveEventCardFragment : BaseFragment(R.layout.fragment_live_event_card), ErrorAction {

    companion object {
        /**
         * Bundle key for the button id generator, written in onSaveInstanceState and read back in
         * onViewCreated.
         */
        private const val KEY_CARD_BUTTON_IDS = "KEY_CARD_BUTTON_IDS"

        /** The card of the live event with this id. */
        fun newInstance(id: String) = LiveEventCardFragment().apply { this.id = id }
    }

    /**
     * Read in onAttach and passed to setCardId; newInstance assigns it before the fragment is
     * attached.
     */
    private var id by argument<String>()
    private lateinit var viewModel: LiveEventCardViewModel

    /**
     * A var because onViewCreated may swap it for the instance restored from the bundle;
     * bindCardButtons uses whichever instance is current.
     */
    private var buttonIdGenerator = StableViewIdGenerator.create()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The factory comes from this scope rather than being built here, so the scope has to be
        // available by attach time.
        val scope = AppScopes.SPORT_CARD_INTERNAL_SCOPE.getScope()
        // With the fragment as owner, ViewModelProvider returns the same view model after a
        // configuration change. setCardId still runs on every attach.
        viewModel = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(LiveEventCardViewModel::class.java)
            .apply { setCardId(this@LiveEventCardFragment.id) }
    }

    override fun onPause() {
        // Marks the event stream inactive before super.onPause; onResume calls resume() to switch
        // it back on.
        viewModel.cardEventStream.isActive = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.cardEventStream.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the Parcelable generator; onViewCreated reads it back under the same key.
        outState.putParcelable(KEY_CARD_BUTTON_IDS, buttonIdGenerator)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restore the button view ids so they stay the same after recreation
        if (savedInstanceState != null) {
            // Falls back to a fresh generator when the bundle lacks the key.
            buttonIdGenerator = savedInstanceState.getParcelable<StableViewIdGenerator>(KEY_CARD_BUTTON_IDS) ?: StableViewIdGenerator.create()
        }

        // The on-screen back button resets the settings, as handleUnhandledBack does.
        requireView().findViewById<OkkoButton>(R.id.sportLiveEventCardBack).setOnClickListener {
            viewModel.settingsContract.resetSettings()
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.cardState.observe(
            viewLifecycleOwner,
            Observer {
                // The three visibility updates run on every state before the when. For example,
                // Loading shows the spinner and hides the content, and the error view appears only
                // when isNetworkServiceError holds.
                requireView().findViewById<OkkoProgressBar>(R.id.sportLiveEventCardLoading).apply {
                    setLoading(it is Resource.Loading)
                }

                requireView().findViewById<ConstraintLayout>(R.id.sportLiveEventCardContentContainer).apply {
                    isVisible = it is Resource.Success
                }

                requireView().findViewById<ServiceErrorView>(R.id.sportLiveEventCardErrorView).apply {
                    isVisible = it.isNetworkServiceError()
                }

                when (it) {
                    is Resource.Success -> {
                        // A Success carrying null data leaves the container visible with nothing
                        // bound.
                        it.data?.let { cardInfo ->
                            requireView().findViewById<Group>(R.id.sportLiveEventCardContentGroup).apply {
                                isVisible = true
                            }

                            requireView().findViewById<ImageView>(R.id.sportLiveEventCardCover).apply {
                                val width = width
                                // Requests an image whose height equals the view's current width,
                                // so a 300 px wide cover asks for 300 px height.
                                val params = ImageParams(height = width)
                                loadImageWithParams(params, cardInfo.coverUrl)
                            }

                            requireView().findViewById<TextView>(R.id.sportLiveEventCardName).apply {
                                setTextOrGone(cardInfo.name)
                            }

                            requireView().findViewById<View>(R.id.sportLiveEventCardQualityLangContainer).apply {
                                // Hidden only when all three are absent: no Full HD, no high fps,
                                // and audioLangs null or empty.
                                isVisible = cardInfo.hasFullHd || cardInfo.hasHighFps
                                        || cardInfo.audioLangs.isNullOrEmpty().not()
                            }

                            requireView().findViewById<ImageView>(R.id.draneTroHasFullHdLabel).apply {
                                isVisible = cardInfo.hasFullHd
                            }

                            requireView().findViewById<ImageView>(R.id.draneTroHasHighFpsLabel).apply {
                                isVisible = cardInfo.hasHighFps
                            }

                            requireView().findViewById<TextView>(R.id.draneTroAudioLangs).apply {
                                setTextOrGone(cardInfo.audioLangs)
                            }

                            requireView().findViewById<View>(R.id.sportLiveEventCardInfoBlock).apply {
                                bindCardProperties(cardInfo.properties)
                            }

                            // Status, buttons and label go through the same helper that the
                            // cardLiveData observer uses.
                            showLiveEvent(cardInfo)

                            requireView().findViewById<LinearLayout>(R.id.sportLiveEventCardButtonsContainer).apply {
                                // Focus is requested after showLiveEvent has bound the buttons
                                // into this container.
                                requestFocus()
                            }
                        }
                    }

                    is Resource.Error -> {
                        // viewModel::reload is given as the retry callback for the error view.
                        ErrorDisplayUtils.displayErrorWithView(
                            this,
                            it.throwable,
                            requireView().findViewById<ServiceErrorView>(R.id.sportLiveEventCardErrorView),
                            viewModel::reload
                        )
                    }

                    else -> Unit
                }
            }
        )

        viewModel.cardLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Updates only status, buttons and label, leaving the cover, name and properties
                // as they were.
                showLiveEvent(it)
            }
        )

        viewModel.activateSportEvent.observe(
            viewLifecycleOwner,
            Observer {
                // Settings dialogs are shown in childFragmentManager, so they belong to this
                // fragment.
                viewModel.settingsContract.getSettingsForType(it).show(childFragmentManager)
            }
        )

        viewModel.repeatSendCodeEvent.observe(
            viewLifecycleOwner,
            Observer {
                viewModel.settingsContract.getSettingsForKind(it).show(childFragmentManager)
            }
        )

        // Called after every observer is registered, so emissions triggered by subscribing reach
        // them.
        viewModel.subscribe(viewLifecycleOwner)
    }

    /**
     * Binds the parts of the card that can change: status text, action buttons with their stable
     * ids and click handler, and the live label type.
     */
    private fun showLiveEvent(cardInfo: CompactDraneTro) {
        requireView().findViewById<TextView>(R.id.sportLiveEventCardStatus).apply {
            setTextOrGone(cardInfo.status)
        }

        requireView().findViewById<LinearLayout>(R.id.sportLiveEventCardButtonsContainer).apply {
            bindCardButtons(cardInfo.actionButtons, buttonIdGenerator, viewModel::onCardButtonClick)
        }

        requireView().findViewById<LiveContentView>(R.id.sportLiveEventCardLabel).apply {
            setContentType(cardInfo.labelType)
        }
    }

    /**
     * Returning true consumes back after resetting the settings.
     */
    override fun handleUnhandledBack(): Boolean {
        viewModel.settingsContract.resetSettings()
        return true
    }

    /**
     * Runs the ErrorAction callback by hiding the view model's loading state.
     */
    override fun performAction() {
        viewModel.hideLoading()
    }
}
