package app.navigation

import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import r3.b.a.a.k.d

class SportNavigation(router: LandingNavigation) : StoreHolder(router) {

    /**
     * Each call builds a new screen, so repeated calls push separate entries.
     */
    fun showSportCollection(id: String) {
        router.navigateTo(
            d(SPORT_COLLECTION_SCREEN_NAME, SportCollectionCall(id))
        )
    }

    fun showGame(id: String) {
        router.navigateTo(
            d(GAME_SCREEN_NAME, DraneTroOpenCall(id))
        )
    }

    fun showLiveEvent(id: String){
        router.navigateTo(
            d(LIVE_EVENT_SCREEN_NAME, DraneTroSelectCall(id))
        )
    }

    /**
     * Program screens use the close call, and live events use the select call.
     */
    fun showProgram(id: String) {
        router.navigateTo(
            d(PROGRAM_SCREEN_NAME, DraneTroCloseCall(id))
        )
    }

    fun showTournament(id: String) {
        router.navigateTo(
            d(TOURNAMENT_SCREEN_NAME, SportCall(id))
        )
    }

    companion object {
        private const val SPORT_COLLECTION_SCREEN_NAME = "SPORT_COLLECTION_SCREEN_NAME"
        private const val GAME_SCREEN_NAME = "GAME_SCREEN_NAME"
        private const val TOURNAMENT_SCREEN_NAME = "TOURNAMENT_SCREEN_NAME"
        private const val PROGRAM_SCREEN_NAME = "PROGRAM_SCREEN_NAME"
        private const val LIVE_EVENT_SCREEN_NAME = "LIVE_EVENT_SCREEN_NAME"
    }

}
