/*
 * Builds the player screen for a PlaybackElement. Its fragment is the track list fragment from the
 * SubtitlesScreenProvider in the root scope, resolved only when the router creates the fragment.
 */
package ru.fenvinor.tv.navigation

import app.feature.api.track.PlaybackElement
import app.feature.api.subtitles.SubtitlesScreenProvider
import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import app.di.AppScopes
import com.github.terrakok.cicerone.androidx.FragmentScreen
import toothpick.InjectConstructor

@InjectConstructor
class PlayerNavigation(router: LandingNavigation) : StoreHolder(router) {

    fun makePlayerScreen(args: PlaybackElement) =
        FragmentScreen(PLAYER_SCREEN_NAME) {
            val playerMediator = AppScopes.ROOT_SCOPE.getScope().getInstance(SubtitlesScreenProvider::class.java)
            // Nothing is navigated here; the caller pushes the returned screen.
            playerMediator.api.createTrackListFragment(args)
        }

    companion object {
        private const val PLAYER_SCREEN_NAME = "MOVIE_PLAYER_SCREEN_NAME"
    }
}
