package ru.fenvinor.tv.app

import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import app.landing.presentation.LandingFragment
import app.main.tv.observers.MainExitDialogFragment
import app.main.tv.observers.MainMenuFragment
import app.settings.menu.SettingsMenuFragment
import app.sport.rail.HoverSportFragment
import app.subscriptions.tv.main.SubscriptionsFragment
import app.subscriptions.ui.details.SubscriptionDetailsFragment
import java.io.File
import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import tv.fenvinor.androidtv.R

/**
 * The first-time setup's special offers and the landing that a login brings, as a user with a
 * remote has them on a fresh install and on a later start.
 */
class FteTest : AppTest() {

    /** A start of the app: a fresh install's (the setup shows) or a later one (it has ended). */
    private fun start(name: String, setupDone: Boolean) = AppDriver(standIn, File(AppDriver.SCREENS, name)).apply {
        if (!setupDone) PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().remove(AppDriver.FTE_STATE_PREF).commit()
        launch(setupDone = setupDone)
    }

    /** A fresh install up to the special offers: Continue, Continue, New account. */
    private fun offers(name: String) = start(name, setupDone = false).apply {
        pressText("Continue")
        pressText("Continue")
        pressText("New account")
        awaitUntil { "Premium" in visibleTexts() }
    }

    /** From the first offer's card DPAD_RIGHT to the one whose button says [action], and the centre key. */
    private fun AppDriver.pressOffer(action: String) {
        fun button() = focus()?.findViewById<TextView>(R.id.fteOfferButton)
        (activity.findViewById<View>(R.id.fteOfferButton).parent as View).requestFocus()
        if (button()?.text != action) press("DPAD_RIGHT")
        assertEquals("$action focused", action, button()?.text)
        press("DPAD_CENTER")
    }

    private fun AppDriver.shows(fragment: Class<*>) = fragments().any { fragment.isInstance(it) && it.isResumed }

    /**
     * Promo code opens the promocode entry over the offers; Subscribe ends the setup, the main menu
     * opens and the subscription's details over it, BACK goes back to the main menu; Choose a film
     * ends the setup on the main menu's films.
     */
    @Test
    fun theOffersDoWhatTheirButtonsName() {
        val driver = offers("fte-offers")
        driver.pressText("Promo code")
        assertTrue("promocode entry: ${driver.visibleTexts()}", driver.screens().any { it.contains("Promocode") })
        driver.press("BACK")
        driver.pressOffer("Subscribe")
        driver.awaitUntil { driver.shows(SubscriptionDetailsFragment::class.java) }
        assertTrue("Premium's details: ${driver.visibleTexts()}", driver.shows(SubscriptionDetailsFragment::class.java) && "14 films, 3 series" in driver.visibleTexts())
        driver.press("BACK")
        assertTrue("the main menu under them: ${driver.screens()}", driver.shows(MainMenuFragment::class.java) && !driver.shows(SubscriptionDetailsFragment::class.java))

        // Choose a film, on a fresh install: the main menu opens on its films.
        driver.controller.pause().stop().destroy()
        val films = offers("fte-films")
        films.pressOffer("Choose a film")
        films.awaitUntil { "New releases" in films.visibleTexts() }
        assertTrue("the main menu on the films: ${films.screens()}", films.shows(MainMenuFragment::class.java) && "New releases" in films.visibleTexts())
    }

    /**
     * The login's landing shows when the setup ends and on a later start; each of its actions opens
     * its screen, and BACK from it goes back to the main menu.
     */
    @Test
    fun theLandingShowsAfterTheSetupAndOnALaterStartEachActionOpeningItsScreen() {
        val landing = standIn.data.getValue("landingNotifications").jsonArray
        standIn.loginNotifications = landing
        val first = offers("landing-fte")
        first.pressText("Close")
        first.awaitUntil { first.shows(LandingFragment::class.java) }
        assertTrue("landing after the setup: ${first.screens()}", first.shows(LandingFragment::class.java))
        first.pressText("Continue")
        assertTrue("main menu: ${first.screens()}", first.shows(MainMenuFragment::class.java) && !first.shows(LandingFragment::class.java))
        first.controller.pause().stop().destroy()

        val screens = mapOf("Sport" to HoverSportFragment::class.java, "Settings" to SettingsMenuFragment::class.java, "Subscriptions" to SubscriptionsFragment::class.java)
        for ((action, screen) in screens) {
            standIn.loginNotifications = landing
            val driver = start("landing-$action", setupDone = true)
            driver.awaitUntil { driver.shows(LandingFragment::class.java) }
            driver.pressText(action)
            driver.awaitUntil { driver.shows(screen) }
            assertTrue("$action opens its screen: ${driver.screens()}", driver.shows(screen))
            driver.press("BACK")
            assertTrue("$action, BACK: the main menu: ${driver.screens()}", driver.shows(MainMenuFragment::class.java) && !driver.shows(LandingFragment::class.java))
            if (action == "Subscriptions") assertTrue("not the exit dialog: ${driver.screens()}", driver.fragments().none { it is SubscriptionsFragment || it is MainExitDialogFragment })
            driver.controller.pause().stop().destroy()
        }
    }
}
