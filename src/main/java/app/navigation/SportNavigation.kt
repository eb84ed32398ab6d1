/*
 * Opens sport screens on the landing router, each keyed by an id. Every show method navigates to
 * the screen from the matching make method. Each make method builds a fresh FragmentScreen whose
 * creator is a call object holding the id, so the fragment is built only when the router creates
 * it.
 */
package app.navigation

import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import com.github.terrakok.cicerone.androidx.FragmentScreen

class SportNavigation(router: LandingNavigation) : StoreHolder(router) {

    fun showSportCollection(id: String) {
        router.navigateTo(
            makeSportCollectionScreen(id)
        )
    }

    fun showGame(id: String) {
        router.navigateTo(
            makeGameScreen(id)
        )
    }

    fun showLiveEvent(id: String){
        router.navigateTo(
            makeLiveEventScreen(id)
        )
    }

    fun showProgram(id: String) {
        router.navigateTo(
            makeProgramScreen(id)
        )
    }

    fun showTournament(id: String) {
        router.navigateTo(
            makeTournamentScreen(id)
        )
    }

    /**
     * The screens themselves, for callers that build a chain (deep links) instead of navigating.
     */
    fun makeSportCollectionScreen(id: String) =
        FragmentScreen(SPORT_COLLECTION_SCREEN_NAME, fragmentCreator = SportCollectionCall(id))

    /**
     * Screen names are fixed per kind, so two games with different ids share GAME_SCREEN_NAME as
     * their key.
     */
    fun makeGameScreen(id: String) =
        FragmentScreen(GAME_SCREEN_NAME, fragmentCreator = DraneTroOpenCall(id))

    fun makeLiveEventScreen(id: String) =
        FragmentScreen(LIVE_EVENT_SCREEN_NAME, fragmentCreator = DraneTroSelectCall(id))

    fun makeProgramScreen(id: String) =
        FragmentScreen(PROGRAM_SCREEN_NAME, fragmentCreator = DraneTroCloseCall(id))

    fun makeTournamentScreen(id: String) =
        FragmentScreen(TOURNAMENT_SCREEN_NAME, fragmentCreator = SportCall(id))

    /**
     * These names are the keys that BackTo looks for, e.g. through closeScreen in the main
     * navigation.
     */
    companion object {
        private const val SPORT_COLLECTION_SCREEN_NAME = "SPORT_COLLECTION_SCREEN_NAME"
        private const val GAME_SCREEN_NAME = "GAME_SCREEN_NAME"
        private const val TOURNAMENT_SCREEN_NAME = "TOURNAMENT_SCREEN_NAME"
        private const val PROGRAM_SCREEN_NAME = "PROGRAM_SCREEN_NAME"
        private const val LIVE_EVENT_SCREEN_NAME = "LIVE_EVENT_SCREEN_NAME"
    }

}
