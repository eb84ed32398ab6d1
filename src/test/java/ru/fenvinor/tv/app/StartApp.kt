package ru.fenvinor.tv.app

import backend.BackendStandIn
import kotlinx.serialization.json.jsonArray
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): the backend stand-in and the app under Robolectric, as a user with
 * a remote would start it.
 *
 *     mvn -B -o test -Dtest=StartApp [-Dkeys=DPAD_DOWN,DPAD_CENTER,BACK] [-Dlink=<deep link>] [-Drefuse=true] [-Dlanding=true]
 *
 * With refuse=true the stand-in refuses the automatic login (the phone login opens); with
 * landing=true it answers the login with the landing notifications of its data.json
 * ("landingNotifications"), so the landing opens over the main menu. TvApp is created, RootActivity is launched by the launcher intent (with the link as its data),
 * the keys are pressed in order; after the start and after each key the screen goes to
 * target/screens/NN-<step>.png and its visible texts are printed. Not one of the test suite's
 * classes (its name matches none of surefire's patterns): it runs when named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi", shadows = [Decoders.AudioOutput::class])
class StartApp {

    private val standIn = BackendStandIn().start().apply {
        refuseAutoLogin = System.getProperty("refuse") == "true"
        if (System.getProperty("landing") == "true") loginNotifications = data.getValue("landingNotifications").jsonArray
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun start() {
        val driver = AppDriver(standIn)
        driver.launch(System.getProperty("link")?.takeIf { it.isNotBlank() }, setupDone = false)
        // Under load the splash may still show: the first key goes to the first screen after it.
        driver.awaitUntil(timeoutMs = 60000) { driver.screens().isNotEmpty() && SPLASH !in driver.screens() }
        System.getProperty("keys").orEmpty()
            .split(',', ' ')
            .map { it.trim().uppercase() }
            .filter { it.isNotEmpty() }
            .forEach { driver.press(it) }
        println("== backend calls: " + standIn.calls.joinToString { "${it.method} ${it.path} ${it.status}" })
    }

    private companion object {
        const val SPLASH = "app.splash.tv.view.SplashFragment"
    }
}
