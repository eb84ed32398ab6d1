package ru.fenvinor.tv.app

import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The start as StartApp runs it, checked: splash, config from the config URL, automatic login,
 * then the main menu; and the phone login when the server refuses the automatic login.
 */
class StartTest : AppTest() {

    private fun driver(name: String) = AppDriver(standIn, File(AppDriver.SCREENS, name))

    private fun called(path: String) = standIn.calls.any { it.path.contains(path) && it.status in 200..399 }

    @Test
    fun automaticLoginReachesTheMainMenu() {
        val driver = driver("start")
        driver.launch()

        assertTrue("config loaded: ${standIn.calls}", called("/config"))
        assertTrue("logged in: ${standIn.calls}", standIn.sessions().isNotEmpty())
        val sid = standIn.sessions().map { it.sessionToken }
        assertTrue("the top menu asked for with the session: ${standIn.calls}",
            standIn.calls.any { it.path.contains("/topmenu/") && it.query["sid"] in sid && it.status == 200 })
        val screens = driver.screens()
        assertTrue("main menu shown: $screens", screens.contains("app.main.tv.observers.MainMenuFragment"))
        assertTrue("splash gone: $screens", screens.none { it == "app.splash.tv.view.SplashFragment" })
    }

    @Test
    fun refusedAutomaticLoginOpensThePhoneLogin() {
        standIn.refuseAutoLogin = true
        val driver = driver("refused")
        driver.launch()

        assertTrue("config loaded: ${standIn.calls}", called("/config"))
        assertTrue("no session given: ${standIn.sessions()}", standIn.sessions().isEmpty())
        val screens = driver.screens()
        assertTrue("phone login shown: $screens", screens.contains("app.login.entercode.EnterPhoneFragment"))
        assertTrue("main menu not shown: $screens", screens.none { it == "app.main.tv.observers.MainMenuFragment" })
    }
}
