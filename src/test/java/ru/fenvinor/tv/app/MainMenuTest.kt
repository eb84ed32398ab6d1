package ru.fenvinor.tv.app

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.main.tv.observers.MainMenuFragment
import app.main.tv.scope.ScopeHolder
import app.navigation.TabContainerNavigation
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.fenvinor.ui.tv.views.navigationView.MainNavigationView
import tv.fenvinor.androidtv.R

/**
 * The main menu after the automatic login: its tabs come from the stand-in's top menu (search put
 * first and profile last by the app), the selected tab's screen is open in the main container, a
 * DPAD move along the menu opens the next tab's screen, and BACK asks whether to leave the app.
 */
class MainMenuTest : AppTest() {

    private fun AppDriver.mainMenu(): MainMenuFragment =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainMenuFragment>().single()

    /** The tab screen shown in the main container (the other tabs' screens are detached). */
    private fun AppDriver.openedTab(): Fragment? =
        mainMenu().childFragmentManager.findFragmentById(R.id.mainContainer)

    private fun AppDriver.menuTitles(): List<String> {
        val menu = mainMenu().requireView().findViewById<MainNavigationView>(R.id.mainNavigationView)
        return (0 until menu.childCount).map {
            menu.getChildAt(it).findViewById<TextView>(R.id.foldableNavigationViewItemText).text.toString()
        }
    }

    private fun start(name: String): AppDriver = AppDriver(standIn, File(AppDriver.SCREENS, name)).apply { launch() }

    @Test
    fun tabsFromTheTopMenuSwitchWithTheRemote() {
        val driver = start("mainmenu")

        assertEquals(
            listOf("Search", "Showcase", "Kids", "My movies", "Sport", "Subscriptions", "Profile"),
            driver.menuTitles(),
        )
        val showcase = driver.openedTab()
        assertTrue("showcase opened first: $showcase", showcase != null && showcase.isResumed)

        driver.press("DPAD_DOWN")
        val kids = driver.openedTab()
        assertNotEquals("DPAD_DOWN opens the next tab", showcase?.javaClass, kids?.javaClass)
        assertTrue("kids tab opened: ${driver.screens()}", kids != null && kids.isResumed)

        driver.press("DPAD_UP")
        assertEquals("DPAD_UP goes back to the showcase", showcase?.javaClass, driver.openedTab()?.javaClass)

        driver.press("BACK")
        assertTrue("exit dialog: ${driver.screens()}",
            driver.screens().contains("app.main.tv.observers.MainExitDialogFragment"))
    }

    /** Each tab of the menu after search (the first, which SearchTest opens) opens its own screen. */
    @Test
    fun everyTabOpensItsOwnScreen() {
        val driver = start("mainmenu-tabs")
        val menu = driver.mainMenu().requireView().findViewById<MainNavigationView>(R.id.mainNavigationView)
        val opened = (1 until menu.childCount).map { position ->
            menu.select(position, false)
            driver.settle()
            driver.openedTab()?.javaClass?.name
        }
        assertEquals(
            listOf(
                "app.hover.rail.presentation.MainMenuFragment",
                "app.hover.rail.handlers.HoverKidsFragment",
                "app.myMovies.tv.presentation.MyMoviesFragment",
                "app.sport.tournament.SportFragment",
                "app.subscriptions.tv.main.SubscriptionsFragment",
                "app.settings.menu.SettingsMenuFragment",
            ),
            opened,
        )
    }

    /** The next tab opened and the first one again at once, before the tab screens are swapped, leaves the first tab open. */
    @Test
    fun aTabLeftAndReturnedToAtOnceStaysOpen() {
        val driver = start("mainmenu-back-and-forth")
        val showcase = driver.openedTab()
        val tabs = ScopeHolder.instance.getScope().getInstance(TabContainerNavigation::class.java)
        tabs.selectScreen(2)
        tabs.selectScreen(1)
        driver.settle()
        val opened = driver.openedTab()
        assertEquals("the showcase open again", showcase?.javaClass, opened?.javaClass)
        assertTrue("and shown: ${driver.screens()}", opened != null && opened.isResumed)
    }

    /** A notification in the login answer opens the landing over the main menu; BACK closes it. */
    @Test
    fun aLoginNotificationOpensTheLandingOverTheMainMenu() {
        standIn.loginNotifications = Json.parseToJsonElement(
            """[{"id": "landing-1", "type": "LANDING", "layoutUrl": "about:blank",
                "actions": [{"type": "CLOSE", "name": "Continue"}]}]"""
        ).jsonArray
        val driver = start("landing")

        assertTrue("landing shown: ${driver.screens()}", driver.screens().contains("app.landing.presentation.LandingFragment"))
        assertTrue("its action: ${driver.visibleTexts()}", driver.visibleTexts().contains("Continue"))

        driver.press("BACK")
        assertTrue("landing gone: ${driver.screens()}", driver.screens().none { it == "app.landing.presentation.LandingFragment" })
        assertTrue("main menu: ${driver.screens()}", driver.screens().contains("app.main.tv.observers.MainMenuFragment"))
    }

    /**
     * My movies, opened with bookmarks (two, made on another device of the account), loads its rows while
     * its list lays out, and lists them (a next page asked inside the layout pass threw there).
     */
    @Test
    fun myMoviesOpensWithTheBookmarks() {
        val driver = start("mymovies-bookmarks")
        val sid = standIn.sessions().single().sessionToken
        listOf("movie-1", "movie-2").forEach { standIn.clientCall("/screenapi/v1/mymovies/androidtv3/1?sid=$sid&elementId=$it", method = "PUT") }

        driver.press("DPAD_DOWN")
        driver.press("DPAD_DOWN")
        assertTrue("my movies lists the bookmarks: ${driver.visibleTexts()}",
            driver.visibleTexts().containsAll(listOf("Bookmarks", "Northern Lights", "The Quiet Harbour")))
    }
}
