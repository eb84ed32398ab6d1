package x0.a.q.q.a.card

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.image.loader.isNetworkServiceError
import app.image.loader.loadImage
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import ui.card.CardButton
import app.fragment.args.argument
import app.ui.text.setTextOrGone
import app.core.viewmodel.rx.Resource
import app.di.AppScopes
import app.preset.ImageParams
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.draneTro.tv.presentation.ProgramCardViewModel
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar
import tv.fenvinor.androidtv.R

/**
 * Shows one program card loaded by its id and switches between loading, content and error states;
 * as an ErrorAction it reloads the card through performAction.
 */
class ProgramCardFragment : BaseFragment(R.layout.fragment_program_card), ErrorAction {

    /**
     * Set by newInstance before the fragment is attached, because onAttach reads it to tell the
     * view model which card to load.
     */
    private var id: String by argument()

    private lateinit var viewModel: ProgramCardViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The view model is scoped to this fragment and built by the factory taken from the sport
        // card scope, so setCardId below works on the same instance that the view observers use
        // later.
        viewModel = ViewModelProvider(this, AppScopes.SPORT_CARD_INTERNAL_SCOPE.getScope().getInstance(ViewModelProvider.Factory::class.java, null)).get(ProgramCardViewModel::class.java)
        viewModel.setCardId(id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button does the same as an unhandled back press: it resets the settings held by
        // the view model's settings contract.
        requireView().findViewById<OkkoButton>(R.id.sportProgramCardBack)
            .setOnClickListener {
                viewModel.settingsContract.resetSettings()
            }
        // Every emission resets all three states: the progress bar runs only for Loading, the
        // content only shows for Success, and the error view is gone unless isNetworkServiceError
        // is true for the resource.
        viewModel.cardLiveData.observe(viewLifecycleOwner) { cardResource ->
            requireView().findViewById<OkkoProgressBar>(R.id.sportProgramCardLoading)
                .setLoading(cardResource is Resource.Loading)
            requireView().findViewById<ConstraintLayout>(R.id.sportProgramCardContentContainer)
                .isVisible = cardResource is Resource.Success
            requireView().findViewById<ServiceErrorView>(R.id.sportProgramCardErrorView)
                .isGone = !cardResource.isNetworkServiceError()
            if (cardResource is Resource.Success) {
                cardResource.data?.let { card ->
                    requireView().findViewById<ImageView>(R.id.sportProgramCardCoverImage).also {
                        // The image request is sized to the image view's width at the moment this
                        // emission arrives.
                        it.loadImage(ImageParams(width = it.width), card.coverUrl)
                    }
                    requireView().findViewById<TextView>(R.id.sportProgramCardName).also {
                        it.text = card.name
                    }
                    requireView().findViewById<TextView>(R.id.sportProgramCardDescription).also {
                        it.text = card.description
                    }
                    // Stays null when the card has no button, so neither button gets a click
                    // handler in that case.
                    val clickListener = card.cardButton?.let { cardButton ->
                        View.OnClickListener { viewModel.onCardButtonClick(cardButton) }
                    }
                    // Exactly one of the two buttons is visible: a TypedButton uses the watch
                    // button, and any other value, null included, uses the subscription button.
                    // The listener goes only to the visible one, and the hidden one has its
                    // listener cleared.
                    requireView().findViewById<OkkoButton>(R.id.sportProgramCardSubscriptionButton).also {
                        it.isGone = card.cardButton is CardButton.TypedButton
                        it.setOnClickListener(if (it.isVisible) clickListener else null)
                    }
                    requireView().findViewById<OkkoButton>(R.id.sportProgramCardWatchButton).also {
                        it.isVisible = card.cardButton is CardButton.TypedButton
                        it.setOnClickListener(if (it.isVisible) clickListener else null)
                    }
                    // The title goes onto the same button chosen above; for null or any other
                    // subtype, the text is left as it was.
                    when (val cardButton = card.cardButton) {
                        is CardButton.ActionButton ->
                            requireView().findViewById<OkkoButton>(R.id.sportProgramCardSubscriptionButton).also {
                                it.text = cardButton.title
                            }
                        is CardButton.SimpleButton ->
                            requireView().findViewById<OkkoButton>(R.id.sportProgramCardSubscriptionButton).also {
                                it.text = cardButton.title
                            }

                        is CardButton.TypedButton ->
                            requireView().findViewById<OkkoButton>(R.id.sportProgramCardWatchButton).also {
                                it.text = cardButton.title
                            }
                        else -> {
                            //do nothing
                        }
                    }
                    requireView().findViewById<View>(R.id.sportProgramCardQualityLangContainer).also {
                        // The row appears when there is high FPS or at least one audio language,
                        // for example hasHighFps false with a non-empty audioLangs still shows it.
                        it.isVisible = card.hasHighFps || !card.audioLangs.isNullOrEmpty()
                    }
                    requireView().findViewById<ImageView>(R.id.draneTroHasHighFpsLabel)
                        .isVisible = card.hasHighFps
                    requireView().findViewById<ImageView>(R.id.draneTroHasFullHdLabel)
                        .isVisible = card.hasFullHd
                    requireView().findViewById<TextView>(R.id.draneTroAudioLangs).let {
                        it.setTextOrGone(card.audioLangs)
                    }
                    // The || stops at the first button that takes focus, and the watch button is
                    // tried first. A gone button normally refuses focus, so the visible one gets
                    // it. If neither does, the root view takes focus.
                    if (
                        requireView().findViewById<OkkoButton>(R.id.sportProgramCardWatchButton).requestFocus() ||
                        requireView().findViewById<OkkoButton>(R.id.sportProgramCardSubscriptionButton).requestFocus()
                    ) {
                       //do nothing
                    } else {
                        this.view?.requestFocus()
                    }
                }
            } else if (cardResource is Resource.Error) {
                // The reload reference wraps the view model so the error view's retry can reload
                // the card.
                ErrorDisplayUtils.displayErrorWithView(this, cardResource.throwable, requireView().findViewById<ServiceErrorView>(R.id.sportProgramCardErrorView), ProgramCardReloadReference(viewModel) as () -> Unit)
            }
        }
        // The activation and repeat-send events each pick a settings dialog by value and show it
        // in the child fragment manager, so it belongs to this fragment.
        viewModel.activateSportEvent.observe(viewLifecycleOwner) {
            viewModel.settingsContract.getSettingsForType(it).show(childFragmentManager)
        }
        viewModel.repeatSendCodeEvent.observe(viewLifecycleOwner) {
            viewModel.settingsContract.getSettingsForKind(it).show(childFragmentManager)
        }

        // Runs last, after every observer above is registered with the same view lifecycle owner.
        viewModel.subscribe(viewLifecycleOwner)
    }

    /**
     * Returning true consumes the back press, so resetting the settings replaces the default back
     * handling.
     */
    override fun handleUnhandledBack(): Boolean {
        viewModel.settingsContract.resetSettings()
        return true
    }

    /**
     * Retry from the error UI reloads the card, and the result arrives again through cardLiveData.
     */
    override fun performAction() {
        viewModel.reloadCard()
    }

    /**
     * Create this fragment through newInstance so that id is set before onAttach reads it.
     */
    companion object {
        /** The card of the program with this id. */
        fun newInstance(id: String) = ProgramCardFragment().apply { this.id = id }
    }
}
