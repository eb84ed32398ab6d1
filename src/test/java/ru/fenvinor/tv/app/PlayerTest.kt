package ru.fenvinor.tv.app

import backend.BackendStandIn
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import backend.mediaBaseUrl
import backend.stopMedia
import tv.fenvinor.androidtv.playercore.widgets.CustomPlayerView

/**
 * The player as a user with a remote reaches it: the card of a free movie (opened from the showcase),
 * its "Watch for free" button pressed, opens the movie player, which asks the stand-in to prepare
 * the playback and shows its player view.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class PlayerTest {

    private val standIn = BackendStandIn().start()

    @After
    fun stop() {
        standIn.stop()
        standIn.stopMedia()
        AppDriver.reset()
    }

    @Test
    fun watchOnAFreeMovieOpensThePlayer() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "player"))
        driver.launch()
        // The showcase is the tab opened first; its last (seventh) rail, the editors' picks, holds
        // the free movie second: the remote goes into the rails, down to that one, one right, and
        // opens its card.
        driver.press("DPAD_RIGHT")
        repeat(6) { driver.press("DPAD_DOWN") }
        driver.press("DPAD_RIGHT")
        driver.press("DPAD_CENTER")
        assertTrue("card shown: ${driver.screens()}", CARD in driver.screens())
        val card = standIn.calls.lastOrNull { it.path.contains("/moviecard/") }?.query?.get("elementId")
        assertEquals("card of the free movie", "card-movie-2", card)
        driver.pressButton("contentCardCinemaPrimaryButton")
        assertTrue("player shown: ${driver.screens()}", PLAYER in driver.screens())
        val prepared = standIn.calls.filter { it.path.contains("/prepareplayback/") && it.status == 200 }
        assertTrue("playback prepared: ${standIn.calls}", prepared.any { "card-movie-2" in it.query["elements"].orEmpty() })
        val playerView = driver.activity.findViewById<CustomPlayerView>(
            driver.activity.resources.getIdentifier("playerView", "id", driver.activity.packageName))
        assertTrue("player view shown", playerView?.isShown == true)
        // The player holds the stand-in's media, or (when playback failed here already, with no
        // decoder on this machine, and the player was released) has asked the stand-in for it.
        val uri = playerView.player?.currentMediaItem?.playbackProperties?.uri?.toString()
        assertTrue("the stand-in's media prepared: $uri ${standIn.calls.filter { "/media/" in it.path }}",
            uri == "${standIn.mediaBaseUrl()}/card-movie-2.wav" ||
                standIn.calls.any { it.path == "/media/card-movie-2.wav" && it.status == 200 })
    }

    private companion object {
        const val CARD = "app.contentcard.presentation.ContentCardFragment"
        const val PLAYER = "app.player.tv.selectors.MoviePlayerFragment"
    }
}
