package ru.fenvinor.tv.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The showcase tab, which the main menu opens at the start: its rails come from the stand-in's
 * showcase collection, moving along a rail with the remote loads the rail's next page of cards, and
 * a collection of a rail opens as the catalogue screen with that collection's movies.
 */
class ShowcaseTest : AppTest() {

    private fun collectionCalls(id: String) =
        standIn.calls.filter { it.path.contains("/collection/") && it.query["elementId"] == id && it.status == 200 }

    @Test
    fun railsOfTheShowcaseLoadAndPageAlong() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "showcase"))
        driver.launch()

        assertTrue("showcase shown: ${driver.screens()}", driver.screens().contains(SHOWCASE))
        val rows = collectionCalls("movieshowcase")
        assertEquals("the first page of rows asked for once: $rows", listOf("0"), rows.map { it.query["offset"] })
        val texts = driver.visibleTexts()
        assertTrue("the rails' titles shown: $texts", texts.containsAll(listOf("New releases", "Collections", "Drama")))
        assertTrue("no second page of the first rail yet: ${standIn.calls}", collectionCalls("new-releases").isEmpty())

        // The first rail's first page holds 10 of its 14 cards; the 11th card comes with its next page.
        repeat(11) { driver.press("DPAD_RIGHT") }
        assertTrue("the next page of the first rail asked for: ${collectionCalls("new-releases")}",
            collectionCalls("new-releases").any { it.query["offset"] == "10" })
        assertTrue("its first card focused and described: ${driver.visibleTexts()}", driver.visibleTexts().contains("Salt and Stone"))

        // The next rail holds collections: one of them opens as a catalogue screen with its first page.
        driver.press("DPAD_DOWN")
        driver.press("DPAD_CENTER")
        assertTrue("catalogue shown: ${driver.screens()}", driver.screens().contains(CATALOGUE))
        assertTrue("the collection's first page asked for: ${collectionCalls("drama")}",
            collectionCalls("drama").any { it.query["offset"] == "0" })
        val catalogue = driver.visibleTexts()
        assertTrue("its movies shown: $catalogue", catalogue.containsAll(listOf("Drama", "Northern Lights", "Red Meadow")))
        assertTrue("and no movie of another collection: $catalogue", "Lantern Street" !in catalogue)
    }

    /** The kids tab, the menu's next tab: its rails are the stand-in's kids collection (mainkids), none of the showcase's. */
    @Test
    fun theKidsTabShowsTheKidsRails() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "kids"))
        driver.launch()
        assertTrue("no kids collection before the tab: ${standIn.calls}", collectionCalls("mainkids").isEmpty())

        driver.press("DPAD_DOWN")
        assertTrue("kids tab shown: ${driver.screens()}", driver.screens().contains(KIDS))
        assertTrue("the kids collection asked for: ${standIn.calls}", collectionCalls("mainkids").isNotEmpty())
        val texts = driver.visibleTexts()
        assertTrue("its rails shown: $texts", texts.containsAll(listOf("Cartoons", "Family films")))
        assertTrue("no rail of the showcase: $texts", texts.none { it == "New releases" || it == "Drama" })
    }

    /**
     * A rail of movies, once all its cards are loaded, ends with the "to start" tile (HoverMoviesFlow), reached after
     * the last card, whose click takes the focus back to the rail's first card; each page of the rail is asked once.
     */
    @Test
    fun aLoadedRailEndsWithTheToStartTile() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "hover-tiles"))
        driver.launch()
        // Into the first rail (new releases, 14 cards) and along to its last card; on the way its
        // second page of cards loads.
        repeat(14) { driver.press("DPAD_RIGHT") }
        val tile = driver.activity.resources.getIdentifier("itemHoverShowAllText", "id", driver.activity.packageName)
        assertTrue("no tile focused yet: ${driver.focus()}", driver.focus()?.findViewById<View>(tile) == null)

        driver.press("DPAD_RIGHT")
        assertEquals("the to-start tile follows the last card", "Back to the start", driver.focus()?.findViewById<TextView>(tile)?.text?.toString())
        val pages = standIn.calls.filter { it.path.contains("/collection/") && it.query["elementId"] != "movieshowcase" }
        assertEquals("the rail's second page asked once, nothing past its end: $pages",
            listOf("new-releases 10 4"), pages.map { "${it.query["elementId"]} ${it.query["offset"]} ${it.query["limit"]}" })

        driver.press("DPAD_CENTER")
        val card = driver.focus()
        assertEquals("the focus back on the rail's first card", 0, (card?.parent as? RecyclerView)?.getChildAdapterPosition(card))
        assertTrue("which is described: ${driver.visibleTexts()}", "Silver Creek: a film of the stand-in's catalogue." in driver.visibleTexts())
    }

    /** RIGHT on a short rail's last card keeps the focus there (the rail stops at its end), so CENTER opens the card described. */
    @Test
    fun theFocusStaysOnAShortRailsLastCard() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "rail-end"))
        driver.launch()
        // The kids tab's second rail (Family films, three cards) and along to its last card.
        listOf("DPAD_DOWN", "DPAD_RIGHT", "DPAD_DOWN", "DPAD_RIGHT", "DPAD_RIGHT").forEach { driver.press(it) }
        val last = driver.focus()
        assertTrue("the last card described: ${driver.visibleTexts()}", "Sleepy Bear" in driver.visibleTexts())

        driver.press("DPAD_RIGHT")
        assertSame("the focus stays on the last card", last, driver.focus())
        driver.press("DPAD_CENTER")
        assertTrue("its card opened: ${driver.screens()} ${driver.visibleTexts()}",
            CARD in driver.screens() && "Sleepy Bear" in driver.visibleTexts() && "Cloud Ship" !in driver.visibleTexts())
    }

    /** The showcase's last rail, TV channels, shows the channel; CENTER opens its card, whose first CENTER plays it. */
    @Test
    fun theChannelOfItsRailOpensItsCardAndPlays() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "channel-rail"))
        driver.launch()
        // Into the rails and down past the seven rails above it to the TV channels rail.
        driver.press("DPAD_RIGHT")
        repeat(7) { driver.press("DPAD_DOWN") }
        val cell = driver.focus()
        assertTrue("the focus on the channel's cell, shown: $cell", cell?.isShown == true &&
            (cell.parent as? View)?.id == tv.fenvinor.androidtv.R.id.itemHoverGenreRecycler && "TV channels" in driver.visibleTexts())
        driver.press("DPAD_CENTER")
        assertTrue("its card opened: ${driver.screens()} ${driver.visibleTexts()}",
            CARD in driver.screens() && "Harbour Live" in driver.visibleTexts())
        driver.press("DPAD_CENTER")
        assertTrue("the player shown, no error over it: ${driver.screens()}",
            PLAYER in driver.screens() && AppDriver.ERROR_DIALOG !in driver.screens())
        val playback = standIn.calls.lastOrNull { it.path.contains("/prepareplayback/") }
        assertTrue("the channel's playback handed: $playback", playback?.status == 200 && "channel-1" in playback.query["elements"].orEmpty())
    }

    companion object {
        const val SHOWCASE = "app.hover.rail.presentation.MainMenuFragment"
        const val CATALOGUE = "app.tv.catalogue.presentation.CatalogueFragment"
        const val KIDS = "app.hover.rail.handlers.HoverKidsFragment"
        const val CARD = "app.contentcard.presentation.ContentCardFragment"
        const val PLAYER = "app.player.tv.selectors.MoviePlayerFragment"
    }
}
