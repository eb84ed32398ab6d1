package ru.fenvinor.tv.app

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.keyboard.keys.KeyProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView
import tv.fenvinor.androidtv.R

/**
 * Search as a user with a remote does it: the main menu's first tab, a query typed letter by letter
 * on the on-screen keyboard, the movies of the stand-in whose names hold it shown as results, and a
 * query that nothing matches shows the not-found message instead.
 */
class SearchTest : AppTest() {

    @Test
    fun typedQueryShowsTheMatchingMoviesOrNothingFound() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "search"))
        driver.launch()
        driver.press("DPAD_UP")
        assertTrue("search tab: ${driver.screens()}", driver.screens().contains("app.search.tv.ui.SearchFragment"))

        type(driver, "harbour")
        driver.settle()
        assertEquals("harbour", driver.activity.findViewById<EditText>(R.id.searchLine).text.toString())
        assertTrue("searched: ${standIn.calls}", standIn.calls.any { "/search/" in it.path && it.query["keyword"] == "harbour" })
        val texts = driver.visibleTexts()
        assertTrue("the matches shown: $texts", texts.containsAll(listOf("The Quiet Harbour", "Harbour Town")))
        assertFalse("no other movie shown: $texts", texts.contains("Winter Orchard"))
        assertFalse("not-found hidden", driver.activity.findViewById<View>(R.id.searchNotFound).isShown)

        type(driver, "q")
        driver.settle()
        assertTrue("not-found shown: ${driver.visibleTexts()}", driver.activity.findViewById<View>(R.id.searchNotFound).isShown)
        assertFalse("results gone: ${driver.visibleTexts()}", driver.visibleTexts().contains("Harbour Town"))
    }

    /**
     * Types [text] on the search keyboard: DPAD moves to each key, DPAD_CENTER presses it; the
     * EN/RU key first when the letter is not on the shown layout.
     */
    private fun type(driver: AppDriver, text: String) {
        for (c in text) {
            val letters = driver.activity.findViewById<KeyboardView>(R.id.letterKeyboardView)!!
            if (letters.findKeyView { it.key?.text == c.toString() } == null) {
                moveTo(driver, keyView(driver) { it.key?.text == "EN/RU" } ?: error("no EN/RU key"))
                driver.press("DPAD_CENTER")
            }
            moveTo(driver, keyView(driver) { it.key?.text == c.toString() } ?: error("no key $c"))
            driver.press("DPAD_CENTER")
        }
    }

    /** The key view of the search keyboard, in any of its parts, that [predicate] picks. */
    private fun keyView(driver: AppDriver, predicate: (KeyProvider) -> Boolean): View? {
        val keyboard = driver.activity.findViewById<ViewGroup>(R.id.searchKeyboard)!!
        fun find(view: View): View? = when {
            view is KeyboardView -> view.findKeyView(predicate)
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(keyboard)
    }

    /** DPAD moves towards [target] by where it is on the screen, from the menu into the keyboard first. */
    private fun moveTo(driver: AppDriver, target: View) {
        val keyboard = driver.activity.findViewById<View>(R.id.searchKeyboard)!!
        var moves = 0
        while (driver.focus() !== target) {
            val focused = driver.focus()
            val from = IntArray(2).also { focused?.getLocationOnScreen(it) }
            val to = IntArray(2).also { target.getLocationOnScreen(it) }
            val inKeyboard = generateSequence(focused) { it.parent as? View }.any { it === keyboard }
            driver.key(when {
                !inKeyboard -> KeyEvent.KEYCODE_DPAD_RIGHT
                to[1] + target.height / 2 < from[1] -> KeyEvent.KEYCODE_DPAD_UP
                to[1] + target.height / 2 > from[1] + focused!!.height -> KeyEvent.KEYCODE_DPAD_DOWN
                to[0] < from[0] -> KeyEvent.KEYCODE_DPAD_LEFT
                else -> KeyEvent.KEYCODE_DPAD_RIGHT
            })
            check(++moves < 25) { "focus does not reach $target (at $focused)" }
        }
    }
}
