/*
 * Loads a game card, keeps it current from on-air data and opens the player from its watch
 * buttons. reloadCard fetches the game, stores it in cardData, asks cardInteractor to schedule an
 * update after updateInSec and hands the converted card to cardLiveData. reloadOnAirItems merges
 * fresh on-air data for the card's tournament into cardData, patches the card already held in
 * cardLiveData and posts it on gameCardLiveData. cardData is the state these paths share, and
 * onWatchButtonClicked needs it to hold the clicked game.
 */
package ru.fenvinor.feature.draneTro.tv.presentation

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import toothpick.InjectConstructor

import ru.fenvinor.feature.draneTro.tv.presentation.converter.GameCardUiModelConverter
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.usecase.sport.SportFeatureInteractor
import ru.fenvinor.ui.common.converters.AllErrorConverter

import app.core.viewmodel.rx.Resource
import app.core.viewmodel.rx.SingleLiveEvent
import app.sport.view2.GameScoreUpdater
import app.sport.view2.SportCollectionObserver
import app.sport.view2.SportCollectionView
import dranetro.tv.card.di.SettingsContract
import x0.a.q.q.a.card.GameReloadOnAirErrorHandler
import app.common.feature.sportcard.tv.presentation.SportCardViewModel
import app.analytics.EventMarker
import app.apm.repository.GameCardFlow
import app.domain.payment.ProductType
import app.domain.onair.GameCard
import app.menu.repository.CardStateStore
import app.menu.repository.OnAirRepository
import app.image.loader.wrapErrors
import ru.fenvinor.sdk.data.repository.DraneTroRepositoryImpl
import ui.card.DraneTro
import ui.card.GameCardButton

@InjectConstructor
class GameCardViewModel(
    dependencies: SettingsContract,
    repository: CardStateStore,
    private val onAirRepository: OnAirRepository,
    private val uiConverter: GameCardUiModelConverter,
    private val allErrorConverter: AllErrorConverter,
    private val sportFeatureInteractor: SportFeatureInteractor,
    analytics: EventMarker
) : SportCardViewModel(dependencies, repository, analytics),
    SportCollectionView,
    SportCollectionObserver {

    val cardLiveData: MutableLiveData<Resource<DraneTro>> = MutableLiveData()
    val gameCardLiveData: SingleLiveEvent<DraneTro> = SingleLiveEvent()
    val reloadedCardLiveData: MutableLiveData<DraneTro> = MutableLiveData()
    private val sportType: ProductType = ProductType.GAME

    /**
     * Null until reloadCard's flow emits; while null, the on-air reload posts nothing, because
     * copying a null card yields null.
     */
    private var cardData: GameCard? = null
    /**
     * This view model is both listeners of the updater; score visibility is read through a
     * function reference, so each call sees the current setting.
     */
    @JvmField
    val cardInteractor = GameScoreUpdater(
        listener = this@GameCardViewModel,
        scoreUpdateListener = this@GameCardViewModel,
        scoreVisibilityProvide = sportFeatureInteractor::isSportScoreEnabled
    )

    override fun onCleared() {
        cardInteractor.cancelScope()
        cardInteractor.coroutineContext.cancel()
        super.onCleared()
    }

    override fun reloadOnAirItems() {
        launch {
            // Any null link in the chain gives an empty tournament id.
            val tournamentId = cardData?.game?.tournament?.id.orEmpty()
            onAirRepository.getOnAir(tournamentId)
                .map {
                    val updatedItem = cardInteractor.updateItem(
                        itemToUpdate = cardData?.game,
                        newItems = it
                    )
                    // Null when updateItem returns null or no card is stored; otherwise a copy
                    // with the new game and the response's updateInSec.
                    val updatedCardData = updatedItem?.let { game ->
                        cardData?.copy(
                            game = game,
                            updateInSec = it.updateInSec
                        )
                    }
                    // Keeping cardData in step means the next reload and any watch click see the
                    // updated game.
                    updatedCardData?.let { data -> cardData = data }
                    val updatedUiData = updatedCardData?.let { data ->
                        uiConverter.convert(
                            gameCard = data,
                            isShowScoreEnabled = sportFeatureInteractor.isSportScoreEnabled()
                        )
                    }
                    // The card already in cardLiveData is changed in place and returned, not
                    // replaced, and only label type, goals, status and buttons are copied. If
                    // homeGoals was 1 and the update says 2, that same object now reads 2 and goes
                    // out through gameCardLiveData, while cardLiveData is not posted again.
                    cardLiveData.value?.data?.let { card ->
                        updatedUiData?.let {
                            card.labelType = it.labelType
                            card.homeGoals = it.homeGoals
                            card.awayGoals = it.awayGoals
                            card.status = it.status
                            card.cardButtons = it.cardButtons
                            card
                        }
                    }
                }
                .catch(GameReloadOnAirErrorHandler(ReloadOnAirItemsJob(this@GameCardViewModel), null)
                    as suspend FlowCollector<DraneTro?>.(Throwable) -> Unit)
                .collect {
                    // Null results, from no stored card, no loaded card or no update, are dropped;
                    // postValue allows posting from a background thread.
                    it?.let { gameCardLiveData.postValue(it) }
                }
        }
    }

    override fun reloadCard() {
        // The repository cast throws if another CardStateStore implementation is injected.
        val flow = GameCardFlow(
            upstream = repository.getSportElement(
                requestData = requestData,
                elementType = ElementType.GAME.name
            ),
            repository = repository as DraneTroRepositoryImpl
        )
            .wrapErrors(allErrorConverter, cardData != null)
            .map { gameCard ->
                cardData = gameCard
                // Schedules the next update from this card's updateInSec, then converts it with
                // the current score setting.
                cardInteractor.tryUpdateItemWithDelay(gameCard.updateInSec)
                uiConverter.convert(gameCard, sportFeatureInteractor.isSportScoreEnabled())
            }
        dispatchTo(flow, cardLiveData)
    }

    override val cardType: ProductType get() = sportType

    /** A watch button of a finished game plays the game's record, review or highlights. */
    fun onWatchButtonClicked(watchButton: GameCardButton, card: DraneTro) {
        // Clicks are ignored when no card is stored or the stored game has a different id from the
        // shown card.
        val game = cardData?.game?.takeIf { it.id == card.id } ?: return
        // A button with no type does nothing; playback here never starts from the beginning.
        watchButton.type?.let { openPlayer(game, it, fromStart = false) }
    }

    /** The on-air reload, as its error handler ([GameReloadOnAirErrorHandler]) reaches this view model. */
    class ReloadOnAirItemsJob(@JvmField val `this$0`: GameCardViewModel)
}
