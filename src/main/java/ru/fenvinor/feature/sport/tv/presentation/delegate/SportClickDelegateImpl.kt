/*
 * Handles clicks on sport showcase cards and navigation rows. Each click records a redirect
 * analytics event keyed by element type and alias, and some clicks also open a screen through the
 * MainNavigation instance from the TV scope. selectedIds supplies the source id for every redirect
 * event and is also exposed as getErrorMessage. Card clicks then report trackSelect through the
 * lazily built router. A go-to-start row instead publishes its row id through score.
 */
package ru.fenvinor.feature.sport.tv.presentation.delegate

import androidx.lifecycle.MutableLiveData
import app.analytics.EventMarker
import app.core.viewmodel.rx.SingleLiveEvent
import app.di.AppScopes
import app.navigation.MainNavigation
import app.eldaren.element.CacheKeys
import app.rail.items.LiveContentItem
import app.rail.items.SmallProgramItem
import app.rail.items.SmallSportCollectionItem
import app.rail.items.SportsMatchItem
import app.settings.tv.SettingsTabProvider
import app.sport.analytics.RailClickDelegate
import app.sport.analytics.ShowcaseView
import app.tv.items.EventItem
import app.tv.items.GameItem
import app.tv.items.ListRow
import app.tv.items.TournamentItem
import ru.fenvinor.sdk.domain.entity.ElementType
import toothpick.InjectConstructor

@InjectConstructor
internal class SportClickDelegateImpl(
    private val dependencies: SettingsTabProvider,
    private val analytics: EventMarker,
) : ShowcaseView {

    /**
     * The current value is the source id for every redirect event, and it becomes an empty string
     * when unset.
     */
    private val selectedIds: SingleLiveEvent<String> = SingleLiveEvent()

    override fun getErrorMessage(): SingleLiveEvent<String> = selectedIds

    @get:JvmName("routerDelegate")
    private val router by lazy {
        RailClickDelegate(analytics, selectedIds.getValue().orEmpty())
    }

    /**
     * Receives IdRow.rowId when a go-to-start row is clicked.
     */
    private val score = MutableLiveData<Int>()

    override fun getRouter(): RailClickDelegate = router

    override fun getScore(): MutableLiveData<Int> = score

    /**
     * Selects the game id, then records analytics; openElementByType performs no navigation call
     * itself.
     */
    override fun onGameClick(game: GameItem) {
        dependencies.select(game.id)
        openElementByType(ElementType.GAME, game.game.alias)
        router.trackSelect()
    }

    override fun onSportsMatchClick(game: SportsMatchItem) {
        dependencies.select(game.id)
        openElementByType(ElementType.GAME, game.alias)
        router.trackSelect()
    }

    /**
     * Tournament cards both navigate and record analytics, using the card's alias in the key.
     */
    override fun onTournamentClick(tournament: TournamentItem) {
        openTournament(tournament.id, tournament.alias)
        router.trackSelect()
    }

    override fun onSmallSportCollectionClick(collection: SmallSportCollectionItem) {
        openElement(collection.id, collection.type, collection.alias)
        router.trackSelect()
    }

    /**
     * Event and live content clicks unselect the id, while game clicks select it.
     */
    override fun onEventClick(event: EventItem) {
        dependencies.unselect(event.id)
        openElementByType(ElementType.LIVE_EVENT, event.alias)
        router.trackSelect()
    }

    /**
     * Navigates to the program by id before recording the PROGRAM redirect.
     */
    override fun onSmallProgramClick(program: SmallProgramItem) {
        AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation::class.java, null).sportNavigation
            .showProgram(program.id)
        openElementByType(ElementType.PROGRAM, program.alias)
        router.trackSelect()
    }

    override fun onLiveContentClick(liveEvent: LiveContentItem) {
        dependencies.unselect(liveEvent.id)
        openElementByType(ElementType.LIVE_EVENT, liveEvent.alias)
        router.trackSelect()
    }

    /**
     * Row clicks never call trackSelect. Collection and shelf rows pass the collection title where
     * card clicks pass an alias.
     */
    override fun onListRowClick(navigateItem: ListRow) {
        when (navigateItem) {
            is ListRow.CollectionRow -> openTournament(
                navigateItem.collection.id,
                navigateItem.collection.title
            )

            is ListRow.ShelfRow -> openElement(
                navigateItem.collection.id,
                navigateItem.collection.type,
                navigateItem.collection.title
            )
            is ListRow.IdRow -> score.value = navigateItem.rowId
            else -> {}
        }
    }

    /**
     * Navigates by tournament id. The analytics key is built from the "tournament" prefix and the
     * alias.
     */
    private fun openTournament(id: String, alias: String) {
        AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation::class.java, null).sportNavigation
            .showTournament(id)
        analytics.trackRedirect(
            selectedIds.getValue().orEmpty(),
            CacheKeys.buildKey("tournament", alias)
        )
    }

    /**
     * Always opens a sport collection by id. The type only affects the analytics key.
     */
    private fun openElement(id: String, type: ElementType, alias: String) {
        AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation::class.java, null).sportNavigation
            .showSportCollection(id)
        analytics.trackRedirect(selectedIds.value.orEmpty(), CacheKeys.collectionKey(type.name, alias))
    }

    /**
     * Records analytics only, and the alias may be null.
     */
    private fun openElementByType(cardElementType: ElementType, cardElementAlias: String?) {
        analytics.trackRedirect(
            selectedIds.value.orEmpty(),
            CacheKeys.cardElementKey(cardElementType.name, cardElementAlias)
        )
    }
}
