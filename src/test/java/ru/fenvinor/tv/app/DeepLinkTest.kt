package ru.fenvinor.tv.app

import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Deep links as the launcher gives them: the link is the launch intent's data, RootViewModel parks
 * it until the automatic login opens the auth scope, and the main screen's chain then opens the
 * link's screen (or its tab); a link that the parser can't read starts the app as usual.
 */
class DeepLinkTest : AppTest() {

    private fun launch(name: String, link: String): List<String> {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, name))
        driver.launch(link)
        return driver.screens()
    }

    @Test
    fun aTabLinkAtLaunchOpensItsTabOfTheMainMenu() {
        val screens = launch("link-tab", "okko://internal.profile")
        assertTrue("main menu shown: $screens", screens.contains(MAIN))
        assertTrue("the profile tab (settings) shown: $screens", screens.contains(SETTINGS))
    }

    @Test
    fun aMovieLinkOpensItsCardAtLaunch() {
        val screens = launch("link-movie", "okko://movie?uid=$MOVIE&type=MOVIE&extraElementToPlay=$MOVIE&extraPlayVideo=false")
        assertTrue("card shown: $screens", screens.contains(CARD))
        assertTrue("the card of the link's movie: ${standIn.calls}",
            standIn.calls.any { it.path.contains("/moviecard/") && it.query["elementId"] == MOVIE })
    }

    @Test
    fun backFromALinkedCardLeavesTheMainMenuAlone() {
        // The link's chain (back to the root, the main screen, the card) closes the splash once:
        // BACK from the card shows the main menu with nothing left over it.
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "link-movie-back"))
        driver.launch("okko://movie?uid=$MOVIE&type=MOVIE")
        driver.press("BACK")
        val shown = (driver.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
        assertEquals("only the main menu after BACK: ${driver.screens()}", listOf(MAIN), shown.map { it.javaClass.name })
    }

    @Test
    fun aMovieLinkReachesTheRunningApp() {
        // The launcher's link reaches the running activity (onNewIntent): a new chain from the
        // main screen, with the card on top.
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "link-movie-new"))
        driver.launch()
        assertTrue("no card at a plain start: ${driver.screens()}", driver.screens().none { it == CARD })
        driver.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("okko://movie?uid=$MOVIE&type=MOVIE")))
        driver.settle()
        assertTrue("card opened: ${driver.screens()}", driver.screens().contains(CARD))
    }

    @Test
    fun aCollectionLinkOpensItsCatalogue() {
        val screens = launch("link-collection", "okko://collection?uid=comedy&type=COLLECTION")
        assertTrue("catalogue shown: $screens", screens.contains(CATALOGUE))
        assertTrue("the collection loaded by the link's uid: ${standIn.calls}",
            standIn.calls.any { it.path.contains("/collection/") && it.query["elementId"] == "comedy" && it.status == 200 })
    }

    @Test
    fun aMalformedLinkStartsTheAppAsUsual() {
        val screens = launch("link-malformed", "okko://movie?type=MOVIE")
        assertTrue("main menu shown: $screens", screens.contains(MAIN))
        assertEquals("no card, no tab but the first: $screens", listOf<String>(), screens.filter { it == CARD || it == SETTINGS })
    }

    companion object {
        const val MAIN = "app.main.tv.observers.MainMenuFragment"
        const val SETTINGS = "app.settings.menu.SettingsMenuFragment"
        const val MOVIE = "card-movie-1"
        const val CARD = "app.contentcard.presentation.ContentCardFragment"
        const val CATALOGUE = "app.tv.catalogue.presentation.CatalogueFragment"
    }
}
