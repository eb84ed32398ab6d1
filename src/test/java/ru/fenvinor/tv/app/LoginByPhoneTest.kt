package ru.fenvinor.tv.app

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.keyboard.keys.KeyProvider
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView
import tv.fenvinor.androidtv.R

/**
 * Login by phone and SMS code, as a user with a remote does it: automatic login is refused, the
 * phone is typed on the on-screen keyboard, the code that the stand-in sent is typed on the code
 * screen, and the main menu opens; a wrong code is refused.
 */
class LoginByPhoneTest : AppTest() {

    init {
        standIn.refuseAutoLogin = true
    }

    @Test
    fun phoneAndSmsCodeLogIn() {
        val driver = enterPhone("login", PHONE)
        val code = standIn.smsCodeFor(PHONE)
        assertNotNull("SMS code sent: ${standIn.calls}", code)
        type(driver, code!!)
        driver.settle()
        // The refused automatic login cleared the app's session, the first-time setup's state with
        // it: the setup shows first after the login (StartTest checks it screen by screen); a user
        // signed in by phone goes from its platforms screen on to the main menu.
        listOf("Continue", "Continue").forEach(driver::pressText)
        driver.awaitUntil { driver.screens().contains("app.main.tv.observers.MainMenuFragment") }

        assertTrue("a session given: ${standIn.calls}", standIn.sessions().isNotEmpty())
        val screens = driver.screens()
        assertTrue("main menu shown: $screens", screens.contains("app.main.tv.observers.MainMenuFragment"))
        assertTrue("login gone: $screens", screens.none { it.startsWith("app.login.") })
    }

    @Test
    fun wrongCodeIsRefused() {
        val driver = enterPhone("wrongcode", PHONE)
        val code = standIn.smsCodeFor(PHONE)!!
        val wrong = code.map { if (it == '9') '0' else it + 1 }.joinToString("")
        type(driver, wrong)
        driver.settle()

        assertTrue("no session given: ${standIn.sessions()}", standIn.sessions().isEmpty())
        val screens = driver.screens()
        assertTrue("still on the code screen: $screens", screens.contains("app.login.entercode.EnterCodeFragment"))
        assertTrue("main menu not shown: $screens", screens.none { it == "app.main.tv.observers.MainMenuFragment" })
        // The server's refusal (status 109) is an IOException, which the code screen routes to the
        // shared error dialog, titled for that status.
        val dialog = shownFragment(driver, AppDriver.ERROR_DIALOG)
        assertTrue("the wrong-code error shown: ${texts(dialog)}",
            texts(dialog).contains(driver.activity.getString(R.string.screen_api_error_code_109_title)))
    }

    @Test
    fun shortPhoneIsNotSent() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "login-shortphone"))
        startOnThePhoneScreen(driver)
        type(driver, "7916123")
        goOn(driver)

        assertTrue("no SMS code asked for: ${standIn.calls}", standIn.calls.none { it.path.contains("/sendsmscode/") })
        assertTrue("still on the phone screen: ${driver.screens()}", driver.screens().contains("app.login.entercode.EnterPhoneFragment"))
        val error = driver.activity.findViewById<TextView>(R.id.loginPhoneErrorText)!!
        assertTrue("too short shown", error.isShown &&
            error.text == driver.activity.getString(R.string.phone_checker_add_error_number_too_short))
    }

    /** Starts with the automatic login refused, types [phone] and goes on to the code screen. */
    private fun enterPhone(name: String, phone: String): AppDriver {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "login-$name"))
        startOnThePhoneScreen(driver)
        type(driver, phone)
        goOn(driver)
        val screens = driver.screens()
        assertTrue("code screen: $screens", screens.contains("app.login.entercode.EnterCodeFragment"))
        return driver
    }

    private fun startOnThePhoneScreen(driver: AppDriver) {
        driver.launch()
        assertTrue("phone screen: ${driver.screens()}", driver.screens().contains("app.login.entercode.EnterPhoneFragment"))
    }

    /** Up from the keyboard's top row to the button that goes on, and presses it. */
    private fun goOn(driver: AppDriver) {
        while (driver.focus()?.id != R.id.loginAcceptPhone) {
            val before = driver.focus()
            driver.key(KeyEvent.KEYCODE_DPAD_UP)
            check(driver.focus() !== before) { "no way up to the accept button from $before" }
        }
        driver.press("DPAD_CENTER")
    }

    /** The shown fragment of class [name], anywhere in the activity. */
    private fun shownFragment(driver: AppDriver, name: String): Fragment {
        fun find(fragments: List<Fragment>): Fragment? = fragments.filter { it.isAdded && !it.isHidden }
            .firstNotNullOfOrNull { if (it.javaClass.name == name) it else find(it.childFragmentManager.fragments) }
        return find((driver.activity as FragmentActivity).supportFragmentManager.fragments) ?: error("$name not shown: ${driver.screens()}")
    }

    /** The texts of a fragment: of its dialog's window when it is a dialog, else of its view. */
    private fun texts(fragment: Fragment): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        ((fragment as? DialogFragment)?.dialog?.window?.decorView ?: fragment.view)?.let(::walk)
        return texts
    }

    /** Types [text] on the shown on-screen keyboard: DPAD moves to each key, DPAD_CENTER presses it. */
    private fun type(driver: AppDriver, text: String) {
        for (c in text) {
            val keyboard = driver.activity.findViewById<KeyboardView>(R.id.loginKeyboardView)!!
            val target = keyboard.findKeyView { it.key?.text == c.toString() } ?: error("no key $c")
            var moves = 0
            while (driver.focus() !== target) {
                val focused = driver.focus()
                val (row, col) = cell(keyboard, focused)
                val (toRow, toCol) = cell(keyboard, target)
                driver.key(when {
                    row < 0 -> KeyEvent.KEYCODE_DPAD_DOWN
                    toRow < row -> KeyEvent.KEYCODE_DPAD_UP
                    toRow > row -> KeyEvent.KEYCODE_DPAD_DOWN
                    toCol < col -> KeyEvent.KEYCODE_DPAD_LEFT
                    else -> KeyEvent.KEYCODE_DPAD_RIGHT
                })
                check(++moves < 12) { "focus does not reach key $c (at $focused)" }
            }
            driver.press("DPAD_CENTER")
        }
    }

    /** Row and column of a key view in the keyboard's grid; -1, -1 when focus is elsewhere. */
    private fun cell(keyboard: KeyboardView, view: View?): Pair<Int, Int> {
        val grid = keyboard.findViewById<ViewGroup>(keyboard.containerId) ?: return -1 to -1
        for (r in 0 until grid.childCount) {
            val row = grid.getChildAt(r) as ViewGroup
            for (c in 0 until row.childCount) if (row.getChildAt(c) === view && view is KeyProvider) return r to c
        }
        return -1 to -1
    }

    private companion object {
        /** A phone that no user of the stand-in's data has: the login registers it. */
        const val PHONE = "79161234567"
    }
}

