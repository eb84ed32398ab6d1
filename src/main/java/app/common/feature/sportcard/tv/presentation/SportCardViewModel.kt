package app.common.feature.sportcard.tv.presentation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.activation.ActivationState
import app.analytics.AnalyticsTracker
import app.catalogue.state.PlayableContent
import app.content.flags.ContentTypeState
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.core.viewmodel.rx.SingleLiveEvent
import app.di.AppScopes
import app.domain.payment.ProductType
import app.feature.api.track.LiveElement
import app.menu.repository.CardStateStore
import app.sport.view2.SportCollectionView
import dranetro.tv.card.di.SettingsContract
import dranetro.tv.card.di.SettingsProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ui.card.CardButton

/**
 * Base of the sport card screens (game, live event, program): holds the id of the card's element,
 * loads the card through [reloadCard] and, for cards on air, refreshes their live fields through
 * [reloadOnAirItems].
 *
 * As the listener of a card's update delegate, a request to hide the loading (the first refresh,
 * or an item gone from the on-air feed) reloads the whole card, and a request to show it (the
 * update interval ran out) reloads the on-air items.
 */
abstract class SportCardViewModel(
    dependencies: SettingsContract,
    protected val repository: CardStateStore,
    protected val analytics: AnalyticsTracker,
) : BaseViewModel(), SportCollectionView {

    /** The card feature's dependencies: navigation back, the player and the purchase dialogs. */
    val settingsContract: SettingsProvider = dependencies as SettingsProvider

    /** Asks the screen for the purchase details (activation) of an element. */
    val activateSportEvent = SingleLiveEvent<ActivationState.ActivateSport>()

    /** Asks the screen for the purchase options of an element. */
    val repeatSendCodeEvent = SingleLiveEvent<ActivationState.ActivateSport>()

    /** The id of the card's element; set by the screen through [setCardId] before loading. */
    var requestData: String = ""
        private set

    abstract val cardType: ProductType

    abstract fun reloadCard()

    open fun reloadOnAirItems() {
    }

    open fun setCardId(id: String) {
        requestData = id
    }

    fun reload() {
        reloadCard()
    }

    override fun hideLoading() {
        reloadCard()
    }

    override fun showLoading() {
        reloadOnAirItems()
    }

    /**
     * A purchase made from the card's dialogs changes what the card offers, so each purchase
     * result reloads the card.
     */
    fun subscribe(owner: LifecycleOwner) {
        AppScopes.TV_SCOPE.getScope().getInstance(ContentTypeState::class.java, null)
            .observe(owner) { reloadCard() }
    }

    /**
     * A play button plays its content type (a restart button from the beginning), a buy button
     * opens the purchase options and an activation button the purchase details.
     */
    fun onCardButtonClick(button: CardButton) {
        val element = button.element
        when (button) {
            is CardButton.TypedActionButton -> openPlayer(element, button.contentType, fromStart = true)
            is CardButton.TypedButton -> openPlayer(element, button.contentType, fromStart = false)
            is CardButton.SimpleButton -> repeatSendCodeEvent.value =
                ActivationState.ActivateSport(elementId = element.id, elementType = element.type)
            is CardButton.ActionButton -> activateSportEvent.value =
                ActivationState.ActivateSport(elementId = element.id, elementType = element.type)
        }
    }

    protected fun openPlayer(element: PlayableContent, liveContentType: LiveContentType, fromStart: Boolean) {
        // Only content types that can restart get a from-start element.
        val liveElement = if (liveContentType.isRestartAvailable()) {
            LiveElement.LiveFromStartElement(
                id = element.id,
                elementType = element.type,
                liveContentType = liveContentType,
                fromStart = fromStart,
                isFreeContent = element.isFree()
            )
        } else {
            LiveElement.SimpleLiveElement(
                id = element.id,
                elementType = element.type,
                liveContentType = liveContentType,
                isFreeContent = element.isFree()
            )
        }
        settingsContract.openSportPlayer(liveElement)
    }

    @JvmName("dispatchFlowTo")
    protected fun <T> dispatchTo(flow: Flow<T>, liveData: MutableLiveData<Resource<T>>): Job =
        flow.dispatchTo(liveData)
}
