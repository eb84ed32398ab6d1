/*
 * Loads a program card from the repository, turns it into a UiProgramCard and publishes the result
 * through cardLiveData. setCardId passes the id to the parent and then calls reloadCard.
 * reloadCard hands the mapped flow and cardLiveData to dispatchTo. Each emitted card is stored in
 * cardData before it is mapped.
 */
package ru.fenvinor.feature.draneTro.tv.presentation

import app.core.resources.ResourceManager
import app.core.viewmodel.rx.Resource
import app.analytics.AnalyticsTracker
import app.domain.onair.ProgramCard
import app.domain.payment.ProductType
import app.menu.repository.CardStateStore
import app.sport.language.LanguageFormatter
import dranetro.tv.card.createCardButtons
import dranetro.tv.card.di.SettingsContract
import app.common.feature.sportcard.tv.presentation.SportCardViewModel
import app.image.loader.wrapErrors
import ui.card.UiProgramCard
import kotlinx.coroutines.flow.map
import androidx.lifecycle.MutableLiveData
import ru.fenvinor.ui.common.converters.AllErrorConverter
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
class ProgramCardViewModel(
    dependencies: SettingsContract,
    repository: CardStateStore,
    private val resources: ResourceManager,
    private val errorConverter: AllErrorConverter,
    analytics: AnalyticsTracker,
) : SportCardViewModel(dependencies, repository, analytics) {

    val cardLiveData = MutableLiveData<Resource<UiProgramCard>>()
    /**
     * Holds the last domain card the mapping lambda received. It stays null until the first
     * emission, and its nullness is passed to wrapErrors on every later reload.
     */
    private var cardData: ProgramCard? = null

    override val cardType = ProductType.PROGRAM

    override fun reloadCard() {
        dispatchTo(repository.getProgram(requestData).wrapErrors(errorConverter, cardData != null).map { card ->
            cardData = card
            with(card.program) {
                // Only the first button from createCardButtons is kept, so the UI model gets null
                // when that list is empty.
                UiProgramCard(
                    coverUrl = coverUrl,
                    name = name,
                    description = description,
                    cardButton = createCardButtons(resources, card.serverTimeMs).firstOrNull(),
                    hasHighFps = hasHighFps,
                    hasFullHd = hasFullHd,
                    audioLangs = LanguageFormatter.joinLanguages(audioTrackLangs, resources),
                )
            }
        }, cardLiveData)
    }

    /**
     * The parent call comes first so that any state it updates is already set when reloadCard
     * builds the request.
     */
    override fun setCardId(id: String) {
        super.setCardId(id)
        reloadCard()
    }
}
