/*
 * After a confirmed purchase, resets the player behaviour, shows the loading state, hides but
 * enables the behaviour, and then prepares playback.
 */
package app.player.tv.selectors

import app.view.extensions.loadingState
import ru.fenvinor.feature.player.tv.presentation.MoviePlayerViewModel

suspend fun MoviePlayerViewModel.onPurchased() {
    if (isPurchased()) {
        playerBehaviour.reset()
        val value = currentState()
        loadingState(value)
        playerBehaviour.isVisible = false
        playerBehaviour.isEnabled = true
        preparePlaybackAfterPurchase()
    }
}
