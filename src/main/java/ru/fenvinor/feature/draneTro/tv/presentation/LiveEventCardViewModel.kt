/*
 * A live event card view model with two paths. reloadCard loads the full card, keeps the raw
 * LiveEventCard, schedules the next update through cardEventStream with updateInSec, and publishes
 * the mapped CompactDraneTro to cardState. reloadOnAirItems uses the kept card's tournament to
 * fetch on-air items and lets cardEventStream pick the updated event. It then patches the label,
 * status and buttons into the object already held by cardState and posts that same object to
 * cardLiveData. A patch only reaches cardLiveData when a card is stored and cardState holds data,
 * so in practice reloadCard has to succeed first.
 */
package ru.fenvinor.feature.draneTro.tv.presentation

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

import app.core.resources.ResourceManager as Marker
import app.core.viewmodel.rx.Resource
import dranetro.tv.card.createCardButtons
import dranetro.tv.card.di.SettingsContract
import app.common.feature.sportcard.tv.presentation.SportCardViewModel
import x0.a.q.q.a.card.LiveEventReloadOnAirErrorHandler
import app.sport.language.LanguageFormatter
import app.sport.view2.DraneTroUpdateDelegate
import app.sport.view2.SportCollectionView
import app.analytics.EventMarker
import app.domain.payment.ProductType
import app.domain.onair.LiveEvent
import app.domain.onair.LiveEventCard
import app.menu.repository.CardStateStore
import app.menu.repository.OnAirRepository
import app.tv.ui.common.sport.status.getStatusText
import app.image.loader.wrapErrors
import ui.card.CompactDraneTro

import ru.fenvinor.ui.common.converters.AllErrorConverter

import tv.fenvinor.androidtv.R

import toothpick.InjectConstructor

@InjectConstructor
class LiveEventCardViewModel(
    dependencies: SettingsContract,
    repository: CardStateStore,
    private val onAirRepository: OnAirRepository,
    private val resources: Marker,
    private val allErrorConverter: AllErrorConverter,
    analytics: EventMarker
) : SportCardViewModel(dependencies, repository, analytics), SportCollectionView {

    override val cardType: ProductType = ProductType.LIVE_EVENT
    val cardState: MutableLiveData<Resource<CompactDraneTro>> = MutableLiveData()
    /**
     * This only receives objects from on-air reloads. Each one is the same instance as cardState's
     * data, changed in place.
     */
    val cardLiveData: MutableLiveData<CompactDraneTro> = MutableLiveData()

    /**
     * This is null until the first successful reloadCard. It also decides whether reloadCard
     * converts errors.
     */
    private var liveEventData: LiveEventCard? = null
    @JvmField
    val cardEventStream = DraneTroUpdateDelegate<LiveEvent>(this)

    /**
     * The update stream's scope and context are cancelled before super.onCleared, so no delayed
     * update outlives the view model.
     */
    override fun onCleared() {
        cardEventStream.cancelScope()
        cardEventStream.coroutineContext.cancel()
        super.onCleared()
    }

    override fun reloadOnAirItems() {
        launch {
            // If no card is loaded yet, the tournament id becomes "" and the request is still
            // made.
            onAirRepository
                .getOnAir(liveEventData?.event?.tournament?.id.orEmpty())
                .map { value ->
                    // Only the live state of the already shown card is refreshed
                    var data: CompactDraneTro? = null
                    // A null result means the shown event was not updated. The map then yields
                    // null, and collect drops it.
                    val newData = cardEventStream.updateItem(
                        itemToUpdate = liveEventData?.event,
                        newItems = value,
                    )
                    if (newData != null) {
                        val partialData = liveEventData?.let {
                            // The new card takes updateInSec from the on-air response but keeps
                            // serverTimeMs from the last full load.
                            LiveEventCard(newData, value.updateInSec, it.serverTimeMs).let { liveEventCard ->
                                toCardUiModel(this@LiveEventCardViewModel, liveEventCard)
                            }
                        }
                        val activeState = cardState.value?.data
                        // Only these three fields are overwritten. The cover, name and properties
                        // stay as the last full load set them. If cardState has no data yet,
                        // nothing is patched or emitted.
                        if (partialData != null && activeState != null) {
                            activeState.labelType = partialData.labelType
                            activeState.status = partialData.status
                            activeState.actionButtons = partialData.actionButtons
                        }
                        data = activeState
                    }
                    data
                }
                .catch(LiveEventReloadOnAirErrorHandler(ReloadOnAirItemsAction(this@LiveEventCardViewModel), null)
                    as suspend FlowCollector<CompactDraneTro?>.(Throwable) -> Unit)
                .collect {
                    // Null results are skipped, so cardLiveData changes only after a patch has
                    // been applied.
                    it?.let { item ->
                        cardLiveData.value = item
                    }
                }
        }
    }

    override fun reloadCard() {
        repository.getLiveEventCard(
            requestData = requestData
        ).wrapErrors(
            converter = allErrorConverter,
            convertError = liveEventData != null
        ).map {
            // The card is stored before it is mapped, so later on-air reloads use this event and
            // tournament.
            liveEventData = it
            cardEventStream.tryUpdateItemWithDelay(it.updateInSec)
            toCardUiModel(this, it)
        }.dispatchTo(cardState)
    }

    /**
     * The view model is passed in explicitly, which keeps the call the same from inside the flow
     * lambda.
     */
    private fun toCardUiModel(model: LiveEventCardViewModel, card: LiveEventCard): CompactDraneTro {
        val event = card.event

        return CompactDraneTro(
            id = event.id,
            coverUrl = event.cover,
            labelType = event.liveContentType,
            name = event.name,
            status = event.getStatusText(model.resources, card.serverTimeMs),
            actionButtons = event.createCardButtons(model.resources, card.serverTimeMs),
            hasHighFps = event.hasHighFps,
            hasFullHd = event.hasFullHd,
            audioLangs = LanguageFormatter.joinLanguages(event.audioTrackLangs, model.resources),
            properties = mutableListOf<Pair<String, String>>().apply {
                // Each property is added only when its value is neither null nor empty, and the
                // order is always commentator, stadium, tournament, referee. For example, an event
                // with only a stadium and a referee yields two pairs in that order.
                val commentatorValue = event.commentaryBy
                if (!commentatorValue.isNullOrEmpty()) {
                    val commentatorTitle = model.resources.getString(R.string.sport_live_event_commentator)
                    add(commentatorTitle to commentatorValue)
                }
                val stadiumValue = event.stadium
                if (!stadiumValue.isNullOrEmpty()) {
                    val stadiumTitle = model.resources.getString(R.string.sport_card_property_place)
                    add(stadiumTitle to stadiumValue)
                }
                val tournamentValue = event.tournament?.name
                if (!tournamentValue.isNullOrEmpty()) {
                    val tournamentTitle = model.resources.getString(R.string.sport_card_property_tournament)
                    add(tournamentTitle to tournamentValue)
                }
                val refereeValue = event.referee
                if (!refereeValue.isNullOrEmpty()) {
                    val refereeTitle = model.resources.getString(R.string.sport_card_property_referee)
                    add(refereeTitle to refereeValue)
                }
            }
        )
    }

    /** The on-air reload, as its error handler ([LiveEventReloadOnAirErrorHandler]) reaches this view model. */
    class ReloadOnAirItemsAction(@JvmField val `this$0`: LiveEventCardViewModel)
}
