package ru.fenvinor.tv.app

import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import player.continuewatch.ContinueWatchFragment
import tv.fenvinor.androidtv.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.error.code.ApiErrorCode
import org.robolectric.RuntimeEnvironment
import backend.mediaBaseUrl
import backend.watchedPosition
import tv.fenvinor.androidtv.playercore.widgets.CustomPlayerView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

/**
 * The player as a user with a remote reaches it: the card of a free movie (opened from the showcase),
 * its "Watch for free" button pressed, opens the movie player, which asks the stand-in to prepare
 * the playback and plays the stand-in's media; leaving it sends the position watched, which the card
 * and the next playback read back.
 */
class PlayerTest : AppTest() {

    @Test
    fun aFreeMovieWatchedAndLeftIsContinuedFromItsPosition() {
        // The user's continue-watch setting: ask every time (ResumePolicy.ASK_EVERY_TIME).
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putInt("pref.config.continueWatchMode", 2).commit()
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "player"))
        driver.launch()
        openFreeMovieCard(driver)
        driver.pressButton("contentCardCinemaPrimaryButton")
        assertTrue("player shown: ${driver.screens()}", PLAYER in driver.screens())
        val prepared = standIn.calls.filter { it.path.contains("/prepareplayback/") && it.status == 200 }
        assertTrue("playback prepared: ${standIn.calls}", prepared.any { "card-movie-2" in it.query["elements"].orEmpty() })
        val player = playerView(driver).player!!
        assertEquals("the stand-in's media", "${standIn.mediaBaseUrl()}/card-movie-2.wav",
            player.currentMediaItem?.playbackProperties?.uri?.toString())
        assertTrue("playing: ${player.playerError}", player.isPlaying)
        driver.settle()
        // The centre key shows the controls, then pauses and plays: it plays on from where it paused.
        driver.press("DPAD_CENTER")
        driver.press("DPAD_CENTER")
        assertTrue("paused", !player.isPlaying)
        val paused = player.currentPosition
        driver.press("DPAD_CENTER")
        assertTrue("resumed: ${player.playbackState} ${player.playerError}", player.isPlaying && player.currentPosition > paused)
        val watched = player.currentPosition
        assertTrue("played on: $watched ms", watched > 5000)

        // Back leaves the player for the card: the pause sends the position, which the card reads back.
        driver.press("BACK")
        assertTrue("card shown again: ${driver.screens()}", PLAYER !in driver.screens() && CARD in driver.screens())
        val user = standIn.sessions().single().userId
        val stored = standIn.watchedPosition(user, "card-movie-2")
        // It played on until the key reached it (a second or two on a slow machine).
        assertTrue("the position the stand-in keeps (whole seconds): $stored after $watched ms",
            stored != null && stored % 1000 == 0L && stored in watched / 1000 * 1000..watched + 3000)
        val continueWatch = driver.activity.getString(R.string.content_card_continue_watch)
        assertEquals(continueWatch, driver.activity.findViewById<TextView>(R.id.contentCardCinemaPrimaryButton).text.toString())

        // Played again: the player asks whether to continue from there; continued, it plays on from it.
        driver.pressButton("contentCardCinemaPrimaryButton")
        val dialog = driver.fragments().filterIsInstance<ContinueWatchFragment>().singleOrNull()
            ?: error("continue-watch dialog not shown: ${driver.screens()}")
        val body = AppDriver.views(dialog.dialog!!.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        val mark = "%02d:%02d".format(stored!! / 60000, stored / 1000 % 60)
        assertTrue("asks about Winter Orchard at $mark: $body", body.any { "Winter Orchard" in it && mark in it })
        driver.pressInDialog(dialog.dialog!!.window!!.decorView, driver.activity.getString(R.string.global_continue))
        assertEquals("dialog closed, player shown", listOf(PLAYER), driver.screens())
        val again = playerView(driver).player!!
        driver.settle()
        assertTrue("playing on from $stored: ${again.currentPosition} ${again.playerError}", again.isPlaying && again.currentPosition > stored)
    }

    @Test
    fun aMovieTheUserMayNotWatchIsRefusedAndNotPlayed() {
        // The watch-next link of a movie that is neither free nor bought opens its card and the player.
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "player-refused"))
        driver.launch("okko://movie?uid=card-movie-3&type=MOVIE&extraElementToPlay=card-movie-3&extraPlayVideo=true")
        val asked = standIn.calls.filter { it.path.contains("/prepareplayback/") }
        assertTrue("playback asked for: ${standIn.calls}", asked.any { "card-movie-3" in it.query["elements"].orEmpty() })
        // The refusal shown over the player with its own texts (ApiErrorCode's, not in the subscription: 203).
        val title = driver.activity.getString(ApiErrorCode.ELEMENT_NOT_IN_SUBSCRIPTION.titleRes)
        assertTrue("$title shown over the player: ${driver.screens()} ${driver.visibleTexts()}",
            PLAYER in driver.screens() && title in driver.visibleTexts())
        // Repeat asks for the playback again, which is refused again.
        driver.pressText(driver.activity.getString(R.string.global_repeat))
        assertEquals("asked again", asked.size + 1, standIn.calls.count { it.path.contains("/prepareplayback/") })
        assertTrue("refused again: ${driver.visibleTexts()}", title in driver.visibleTexts())
        assertTrue("nothing played", standIn.calls.none { "/media/" in it.path || "/playbackstatus/" in it.path })
    }

    @Test
    fun theAudioButtonListsBothTracksAndEnglishChosenIsCurrent() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "player-audio"))
        driver.launch()
        openFreeMovieCard(driver)
        driver.pressButton("contentCardCinemaPrimaryButton")
        val player = playerView(driver).player as SimpleExoPlayer
        // The stand-in's asset carries Russian and English: the controls' audio button shows the current one.
        val audio = driver.activity.findViewById<View>(R.id.selectAudio)
        fun shown(view: View) = AppDriver.views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        driver.press("DPAD_UP")
        driver.press("DPAD_UP")
        driver.press("DPAD_RIGHT")
        assertEquals("focus on the audio button: ${driver.focus()}", R.id.selectAudio, driver.focus()?.id)
        assertEquals(listOf("RUS"), shown(audio))
        driver.press("DPAD_CENTER")
        val tracks = driver.activity.findViewById<View>(R.id.audioContainer)
        assertEquals("the audio tracks listed", listOf("Русский", "English"), shown(tracks))
        driver.press("DPAD_DOWN")
        driver.press("DPAD_CENTER")
        assertEquals("English is the current track", listOf("ENG"), shown(audio))
        val preferred = (player.trackSelector as DefaultTrackSelector).parameters.preferredAudioLanguages
        // The player keeps the language as ExoPlayer normalises it (eng: en).
        assertEquals("the player's preferred audio language", listOf("en"), preferred)
        assertTrue("playing on: ${player.playerError}", player.isPlaying)
    }

    private fun openFreeMovieCard(driver: AppDriver) {
        // The showcase is the tab opened first; its seventh rail, the editors' picks, holds
        // the free movie second: the remote goes into the rails, down to that one, one right, and
        // opens its card.
        driver.press("DPAD_RIGHT")
        repeat(6) { driver.press("DPAD_DOWN") }
        driver.press("DPAD_RIGHT")
        driver.press("DPAD_CENTER")
        assertTrue("card shown: ${driver.screens()}", CARD in driver.screens())
        val card = standIn.calls.lastOrNull { it.path.contains("/moviecard/") }?.query?.get("elementId")
        assertEquals("card of the free movie", "card-movie-2", card)
    }

    private fun playerView(driver: AppDriver): CustomPlayerView =
        driver.activity.findViewById<CustomPlayerView>(R.id.playerView).also {
            assertTrue("player view shown", it?.isShown == true)
        }

    private companion object {
        const val CARD = "app.contentcard.presentation.ContentCardFragment"
        const val PLAYER = "app.player.tv.selectors.MoviePlayerFragment"
    }
}
