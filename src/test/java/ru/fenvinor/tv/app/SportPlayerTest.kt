package ru.fenvinor.tv.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialogs.error.GeneralErrorDialog
import app.error.code.ApiErrorCode
import app.feature.api.track.LiveElement
import app.settings.tv.SettingsMediatorFacade
import backend.mediaBaseUrl
import com.google.android.exoplayer2.Player
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType
import tv.fenvinor.androidtv.R
import tv.fenvinor.androidtv.playercore.widgets.CustomPlayerView

/**
 * The sport player as a user with a remote reaches it: the sport tab's matches rail, the card of the
 * game that is over, its record's watch button; the sport player asks the stand-in to prepare the
 * game's playback and plays the stand-in's media; back leaves it for the card.
 */
class SportPlayerTest : AppTest() {

    @Test
    fun watchTheRecordOfAGameOverFromItsCard() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "sport-player"))
        driver.launch()
        // The sport tab, into its rails, down to the matches (the fourth rail), right to the game
        // that is over, and its card.
        repeat(3) { driver.press("DPAD_DOWN") }
        driver.press("DPAD_RIGHT")
        repeat(3) { driver.press("DPAD_DOWN") }
        repeat(2) { driver.press("DPAD_RIGHT") }
        driver.press("DPAD_CENTER")
        assertTrue("game card shown: ${driver.screens()}", CARD in driver.screens())
        assertTrue("the record can be watched: ${driver.visibleTexts()}", "Recording" in driver.visibleTexts())
        // The record's button, first of the watch buttons, plays the game's record in the sport player.
        // The card's own buttons, right of the watch buttons, have the focus first.
        repeat(4) { if (driver.focus()?.id != R.id.sportGameCardWatchFirstButton) driver.press("DPAD_LEFT") }
        driver.pressButton("sportGameCardWatchFirstButton")
        assertTrue("sport player shown: ${driver.screens()}", PLAYER in driver.screens())
        val prepared = standIn.calls.filter { it.path.contains("/preparesportplayback/") && it.status == 200 }
        assertTrue("playback prepared: ${standIn.calls}", prepared.any { "game-foxes-owls" in it.query["elements"].orEmpty() })
        val player = driver.sportPlayer()
        assertEquals("the stand-in's media of the game's record (its first asset)",
            "${standIn.mediaBaseUrl()}/game-foxes-owls-full_game.wav", player?.currentMediaItem?.playbackProperties?.uri?.toString())
        assertTrue("plays: ${player?.playbackState} ${player?.playerError}", player?.isPlaying == true)
        assertEquals("no error shown", emptyList<String>(), driver.errorTexts())
        // Back leaves the player for the game's card.
        driver.press("BACK")
        assertEquals("back on the card", listOf(CARD), driver.screens())
        assertTrue("playback stopped", player?.isPlaying != true)
    }

    /** The player of the sport player's view, which it shows. */
    private fun AppDriver.sportPlayer(): Player? {
        val view = activity.findViewById<CustomPlayerView>(activity.resources.getIdentifier("playerSportView", "id", activity.packageName))
        assertTrue("player view shown", view?.isShown == true)
        return view.player
    }

    /** Opens the sport player as the sport screens do, through the settings feature's navigation. */
    private fun AppDriver.openSportPlayer(element: LiveElement) {
        SettingsMediatorFacade().openSportPlayer(element)
        settle()
        shot(element.id)
        assertTrue("sport player shown: ${screens()}", PLAYER in screens())
    }

    /** The texts of the error dialogs shown (a dialog has a window of its own). */
    private fun AppDriver.errorTexts(): List<String> =
        fragments().filterIsInstance<GeneralErrorDialog>().flatMap { texts(it.requireView()) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The stand-in prepares a sport element's playback only when the user may watch it: a free live
     * event on air plays; a game on air that is not free is refused, and the sport player shows the
     * refusal as its error and plays nothing.
     */
    @Test
    fun sportPlaybackOnlyOfWhatMayBeWatched() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "sport-player-rules"))
        driver.launch()
        driver.openSportPlayer(LiveElement.LiveFromStartElement("live-marathon", ElementType.LIVE_EVENT, LiveContentType.LIVE_ON_AIR, false, true))
        val onAir = driver.sportPlayer()
        assertEquals("the marathon on air", "${standIn.mediaBaseUrl()}/live-marathon-live_on_air.wav",
            onAir?.currentMediaItem?.playbackProperties?.uri?.toString())
        assertTrue("plays: ${onAir?.playbackState} ${onAir?.playerError}", onAir?.isPlaying == true)
        assertEquals("no error shown", emptyList<String>(), driver.errorTexts())

        (LiveElement.LiveFromStartElement("game-lions-eagles", ElementType.GAME, LiveContentType.LIVE_GAME, false, false) to ApiErrorCode.ELEMENT_NOT_IN_SUBSCRIPTION).let { (element, code) ->
            driver.openSportPlayer(element)
            val asked = standIn.calls.last { it.path.contains("/preparesportplayback/") }
            assertTrue("${element.id} asked for: $asked", "\"${element.id}\"" in asked.query["elements"].orEmpty())
            // Refused with the code's own texts.
            assertTrue("${element.id} refused as $code: ${driver.visibleTexts()}", driver.activity.getString(code.titleRes) in driver.visibleTexts())
            // The centre key right after the refusal presses its Repeat: the playback is asked for again.
            val asks = standIn.calls.count { it.path.contains("/preparesportplayback/") }
            driver.press("DPAD_CENTER")
            assertEquals("${element.id} asked again: ${driver.screens()}", asks + 1, standIn.calls.count { it.path.contains("/preparesportplayback/") })
            assertEquals("${element.id}: nothing to play", null, driver.sportPlayer()?.currentMediaItem)
        }
        assertEquals("media only of the marathon", listOf("/media/live-marathon-live_on_air.wav"),
            standIn.calls.filter { "/media/" in it.path }.map { it.path }.distinct())
    }

    private companion object {
        const val CARD = "x0.a.q.q.a.card.GameCardFragment"
        const val PLAYER = "app.player.tv.selectors.SportPlayerFragment"
    }
}
