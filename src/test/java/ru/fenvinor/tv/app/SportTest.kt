package ru.fenvinor.tv.app

import app.domain.onair.LiveEvent
import app.mapper.toContentEntity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse

/**
 * The sport tab of the main menu: its rails come from the stand-in's sport home, its live events
 * are placed by their times against the server's clock (going, to come, over), a tournament opens
 * from its rail with what of it is on air now, and a game's card opens from there.
 */
class SportTest : AppTest() {

    /** The texts from [from] up to (not with) [to]: what one rail of the screen shows. */
    private fun List<String>.between(from: String, to: String): List<String> =
        subList(indexOf(from).also { assertTrue("$from shown: $this", it >= 0) }, indexOf(to).also { assertTrue("$to shown: $this", it >= 0) })

    @Test
    fun sportTabRailsTournamentAndGameCard() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "sport"))
        driver.launch()
        repeat(3) { driver.press("DPAD_DOWN") }

        assertTrue("sport tab shown: ${driver.screens()}", driver.screens().contains("app.sport.tournament.SportFragment"))
        val texts = driver.visibleTexts()
        assertTrue("the sport home's rails: $texts", texts.containsAll(listOf("Top events", "Live events", "Matches", "The national football cup.")))
        // The live events by the clock: one going now, one to come tomorrow, one over.
        val live = texts.between("Live events", "Tournaments")
        assertEquals("live events in order: $live", listOf("City Marathon", "Ski Sprint", "Chess Final"),
            live.filter { it in listOf("City Marathon", "Ski Sprint", "Chess Final") })
        assertEquals("City Marathon is going", "Live now", live[live.indexOf("City Marathon") + 1])
        assertTrue("Ski Sprint to come: $live", live[live.indexOf("Ski Sprint") + 1].startsWith("Tomorrow at"))
        assertEquals("Chess Final is over", "Ended", live[live.indexOf("Chess Final") + 1])

        // Into the rails, down to the tournaments' rail: the first tournament opens.
        driver.press("DPAD_RIGHT")
        driver.press("DPAD_DOWN")
        driver.press("DPAD_DOWN")
        driver.press("DPAD_CENTER")
        assertTrue("tournament shown: ${driver.screens()}", driver.screens().contains("app.sport.tournament.TournamentFragment"))
        val tournament = driver.visibleTexts()
        val onAir = tournament.between("On air", "Premier Cup")
        assertTrue("on air now: the game and the marathon: $onAir", onAir.containsAll(listOf("Lions", "Eagles", "City Marathon")))
        assertTrue("not on air: the games to come and over: $onAir", onAir.none { it in listOf("Bears", "Wolves", "Foxes", "Owls") })
        assertTrue("the tournament's games: $tournament", tournament.drop(tournament.indexOf("Premier Cup")).containsAll(listOf("Bears", "Foxes")))

        // The game on air opens as its card, from the stand-in's sport element.
        driver.press("DPAD_DOWN")
        driver.press("DPAD_CENTER")
        assertTrue("game card shown: ${driver.screens()}", driver.screens().contains("x0.a.q.q.a.card.GameCardFragment"))
        assertTrue("the game's card: ${driver.visibleTexts()}", driver.visibleTexts().containsAll(listOf("Lions", "Eagles", "North Arena", "Premier Cup")))
    }

    /** Of the tournament's blocks only the featured games name an update interval (five minutes): the on-air games are not asked again at once. */
    @Test
    fun theTournamentWaitsForTheIntervalThatOneBlockNames() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "sport-interval"))
        driver.launch()
        repeat(3) { driver.press("DPAD_DOWN") }
        driver.press("DPAD_RIGHT")
        repeat(2) { driver.press("DPAD_DOWN") }
        val before = standIn.calls.size
        driver.press("DPAD_CENTER")
        assertTrue("tournament shown: ${driver.screens()}", driver.screens().contains("app.sport.tournament.TournamentFragment"))
        val onAir = standIn.calls.drop(before).filter { it.path.contains("/onair/") }
        assertEquals("no on-air refresh before the interval: $onAir", 0, onAir.size)
    }

    /** The Details button of the featured game opens the game's card. */
    @Test
    fun theFeaturedGamesDetailsOpenItsCard() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "sport-featured"))
        driver.launch()
        repeat(3) { driver.press("DPAD_DOWN") }
        driver.pressText("Details")
        assertTrue("game card shown: ${driver.screens()}", driver.screens().contains("x0.a.q.q.a.card.GameCardFragment"))
    }

    /** The Matches rail's "Back to the start" tile, after its last card, takes the rail back to its first card with the focus. */
    @Test
    fun theBackToStartTileTakesTheRailBackToItsFirstCard() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "sport-tile"))
        driver.launch()
        repeat(3) { driver.press("DPAD_DOWN") }
        driver.press("DPAD_RIGHT")
        repeat(3) { driver.press("DPAD_DOWN") }
        repeat(5) { driver.press("DPAD_RIGHT") }
        fun focusedTexts() = AppDriver.views(driver.focus()!!).filterIsInstance<TextView>().map { it.text.toString() }
        val rail = driver.focus()?.parent as RecyclerView
        assertEquals("the tile focused at the rail's end", listOf("Back to the start"), focusedTexts().filter { it.isNotBlank() })

        driver.press("DPAD_CENTER")
        val card = driver.focus()!!
        assertSame("the focus stays in the Matches rail", rail, card.parent)
        assertEquals("on its first card", 0, rail.getChildAdapterPosition(card))
        assertTrue("the first match: ${focusedTexts()}", focusedTexts().containsAll(listOf("Lions", "Eagles")))
    }

    private fun liveEvent(start: Long?, end: Long?, vararg types: LiveContentType) =
        ElementResponse(
            id = "event", type = ElementType.LIVE_EVENT, sportSection = true,
            worldFeedStartDate = start, worldFeedEndDate = end, allLiveContentTypes = types.toList(),
        ).toContentEntity()

    /** A live event's state is fixed by its world feed dates against the server time it is built at. */
    @Test
    fun liveEventStateByItsTimesAgainstTheServerClock() {
        val now = 1_700_000_000_000L
        val hour = 3_600_000L
        val onAir = liveEvent(now - hour, now + hour, LiveContentType.LIVE_ON_AIR)
        assertEquals(LiveEvent.LiveEventState.NOT_STARTED, LiveEvent(onAir, now - 2 * hour).status)
        assertEquals(LiveEvent.LiveEventState.LIVE_IS_GOING, LiveEvent(onAir, now).status)
        assertEquals("its start is on air already", LiveEvent.LiveEventState.LIVE_IS_GOING, LiveEvent(onAir, now - hour).status)
        assertEquals("past its world feed end", LiveEvent.LiveEventState.OVER, LiveEvent(onAir, now + 2 * hour).status)
        // A record is over whatever its dates; a started event that is not on air is undefined.
        assertEquals(LiveEvent.LiveEventState.OVER, LiveEvent(liveEvent(now - hour, now + hour, LiveContentType.LIVE_RECORD), now).status)
        assertEquals(LiveEvent.LiveEventState.UNDEFINED, LiveEvent(liveEvent(now - hour, null, LiveContentType.HIGHLIGHTS), now).status)
        // Before its start only a short preview is picked; it keeps the event not started.
        val preview = LiveEvent(liveEvent(now + hour, now + 2 * hour, LiveContentType.PREVIEW_SHORT, LiveContentType.LIVE_ON_AIR), now)
        assertEquals(LiveEvent.LiveEventState.NOT_STARTED, preview.status)
        assertEquals(LiveContentType.PREVIEW_SHORT, preview.liveContentType)
        assertTrue("not on air yet", !preview.isOnAir())
    }
}
