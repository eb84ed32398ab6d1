package ru.fenvinor.tv.app

import android.preference.PreferenceManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The start as StartApp runs it, checked: splash, config from the config URL, automatic login,
 * then the main menu; and the phone login when the server refuses the automatic login. A fresh
 * install passes the first-time setup first, once.
 */
class StartTest : AppTest() {

    private fun driver(name: String) = AppDriver(standIn, File(AppDriver.SCREENS, name))

    /**
     * Only a 2xx or 3xx answer counts, so a path that was asked for but failed does not pass. The
     * match is by substring, so any path containing the given text qualifies.
     */
    private fun called(path: String) = standIn.calls.any { it.path.contains(path) && it.status in 200..399 }

    @Test
    fun automaticLoginReachesTheMainMenu() {
        val driver = driver("start")
        driver.launch()

        assertTrue("config loaded: ${standIn.calls}", called("/config"))
        assertTrue("logged in: ${standIn.calls}", standIn.sessions().isNotEmpty())
        // The top menu call must carry one of these tokens as its sid query, which ties it to the
        // session the login produced.
        val sid = standIn.sessions().map { it.sessionToken }
        assertTrue("the top menu asked for with the session: ${standIn.calls}",
            standIn.calls.any { it.path.contains("/topmenu/") && it.query["sid"] in sid && it.status == 200 })
        val screens = driver.screens()
        assertTrue("main menu shown: $screens", screens.contains("app.main.tv.observers.MainMenuFragment"))
        assertTrue("splash gone: $screens", screens.none { it == "app.splash.tv.view.SplashFragment" })
    }

    @Test
    fun refusedAutomaticLoginOpensThePhoneLogin() {
        // This is set before launch because the automatic login happens during launch.
        standIn.refuseAutoLogin = true
        val driver = driver("refused")
        driver.launch()

        assertTrue("config loaded: ${standIn.calls}", called("/config"))
        assertTrue("no session given: ${standIn.sessions()}", standIn.sessions().isEmpty())
        val screens = driver.screens()
        assertTrue("phone login shown: $screens", screens.contains("app.login.entercode.EnterPhoneFragment"))
        assertTrue("main menu not shown: $screens", screens.none { it == "app.main.tv.observers.MainMenuFragment" })
    }

    @Test
    fun aFreshInstallPassesTheFirstTimeSetupOnceThenStartsAtTheMainMenu() {
        val first = driver("fte")
        first.launch(setupDone = false)
        val prefs = PreferenceManager.getDefaultSharedPreferences(first.activity)
        assertEquals("the setup's first screen: ${first.screens()}", "quality.fte.ui.QualityFragment", first.screens().last())
        // The setup state is read under AppDriver's preference key: STARTED here and FINISHED at
        // the end.
        assertEquals("the quality screen's state saved", "STARTED", prefs.getString(AppDriver.FTE_STATE_PREF, null))
        first.pressText("Continue")
        assertTrue("platforms: ${first.screens()}", first.screens().last().endsWith("PlatformsFragment"))
        first.pressText("Continue")
        first.pressText("New account")
        first.awaitUntil { first.visibleTexts().contains("Premium") }
        assertTrue("special offers: ${first.screens()}", first.screens().last().endsWith("SpecialOffersFragment"))
        first.pressText("Close")
        first.awaitUntil { MAIN_MENU in first.screens() }
        assertTrue("main menu after the setup: ${first.screens()}", MAIN_MENU in first.screens())
        assertEquals("the setup's end saved", "FINISHED", prefs.getString(AppDriver.FTE_STATE_PREF, null))

        // The app started again with the same preferences: straight to the main menu.
        first.controller.pause().stop().destroy()
        // The second driver reads the same default preferences, which now hold FINISHED, so
        // setupDone = false no longer leads into the setup.
        val second = driver("fte-again")
        second.launch(setupDone = false)
        second.awaitUntil { MAIN_MENU in second.screens() }
        assertTrue("main menu on the second start: ${second.screens()}", MAIN_MENU in second.screens())
        // Setup screens are recognised by ".fte." in their class names, as
        // quality.fte.ui.QualityFragment shows.
        assertTrue("no setup: ${second.screens()}", second.screens().none { it.contains(".fte.") })
    }

    private companion object {
        /**
         * This is the fragment class name as driver.screens() lists it, shared by both starts of
         * the setup test.
         */
        const val MAIN_MENU = "app.main.tv.observers.MainMenuFragment"
    }
}
