package ru.fenvinor.tv.app

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.promocode.dialog.EnterPromocodeDialog
import backend.BackendStandIn
import java.io.File
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The promocode as a user enters it: the profile tab (its deep link) opens the settings menu, its
 * promocode item opens the promocode dialog (or the promocode deep link opens it), the code is typed
 * and sent. The stand-in knows its codes from data.json: a known code is activated once and then
 * refused as used; the refusal shows the promocode error with the server's status. An activated
 * code leads where the dialog routes it: to the phone confirmation while the account's phone is not
 * confirmed, else (a movie given) to the movie, which starts playing from there.
 */
class PromocodeTest : AppTest() {

    private fun activations() = standIn.calls.filter { it.path.contains("/activatepromocode/") && it.status == 200 }

    @Test
    fun aKnownCodeIsActivatedOnceThenRefusedAsUsed() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "promocode"))
        driver.launch("okko://internal.profile")

        send(driver, "winter2026")
        assertEquals("code sent: ${standIn.calls}", listOf("winter2026"), activations().map { it.query["promoCode"] })
        // Activated: the account's phone is not confirmed, so the dialog goes on to its confirmation.
        assertTrue("activated, phone confirmation next: ${driver.screens()}", driver.screens().contains(ADD_PHONE))
        assertTrue("no refusal: ${driver.screens()}", driver.screens().none { it == ERROR })
        repeat(3) { if (driver.screens().any { it == DIALOG || it == ADD_PHONE }) driver.press("BACK") }
        assertTrue("back leaves the promocode: ${driver.screens()}", driver.screens().none { it == DIALOG || it == ADD_PHONE })

        send(driver, "winter2026")
        assertTrue("used code refused: ${driver.screens()}", driver.screens().contains(ERROR))
        assertTrue("with the used status: ${driver.visibleDialogTexts()}", driver.visibleDialogTexts().any { it.contains("305") })
        assertTrue("nothing activated: ${driver.screens()}", driver.screens().none { it == ADD_PHONE })
    }

    @Test
    fun theDeepLinkOpensThePromocodeAndAMovieGivenStartsFromItsDialog() = withPromocodeLink("promocode-link") { driver, confirmed ->
        send(driver, "winter2026")
        // A movie given: its dialog names it and offers to start watching.
        assertTrue("the movie's dialog: ${driver.screens()}", driver.screens().contains(ACTIVATED))
        assertTrue("names the movie: ${driver.visibleDialogTexts()}", driver.visibleDialogTexts().any { it.contains("The Lighthouse Keeper") })
        clickInDialog(driver, ACTIVATED, tv.fenvinor.androidtv.R.string.settings_payments_promocode_activated_start_watch)
        driver.shot("start-watch")
        assertTrue("the promocode closed: ${driver.screens()}", driver.screens().none { it == DIALOG || it == ACTIVATED })
        // The link's chain: the movie's card, its player over it (BACK goes to the card).
        assertTrue("the movie's player opened: ${driver.screens()}", driver.screens().contains(PLAYER))
        // The movie is the user's: its playback is handed, not refused as not in the subscription, and its sound fetched.
        driver.awaitUntil { confirmed.calls.any { it.path == "/media/card-movie-1.wav" } }
        val refused = driver.activity.getString(app.error.code.ApiErrorCode.ELEMENT_NOT_IN_SUBSCRIPTION.titleRes)
        assertTrue("its playback handed: ${confirmed.calls} ${driver.visibleTexts()}",
            confirmed.calls.any { it.path.contains("/prepareplayback/") && it.status == 200 } && refused !in driver.visibleTexts())
        assertTrue("its sound fetched: ${confirmed.calls}", confirmed.calls.any { it.path == "/media/card-movie-1.wav" && it.status == 200 })

        // The link to the running app: the profile tab comes back with the promocode entry.
        driver.controller.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("okko://promocode")))
        driver.settle()
        driver.shot("link-again")
        assertTrue("the link opens the promocode entry again: ${driver.screens()}", driver.fragments().any { it is EnterPromocodeDialog })
    }

    @Test
    fun aSubscriptionGivenIsConfirmedThenShownAsPurchased() = withPromocodeLink("promocode-subscription") { driver, _ ->
        send(driver, "cinema2026")
        // A subscription given: its offer, naming the subscription and its price, is confirmed first, then shown as purchased.
        assertTrue("names Cinema and its price: ${driver.visibleDialogTexts()}", driver.visibleDialogTexts().any { "Cinema" in it && "299" in it })
        clickInDialog(driver, OFFER, tv.fenvinor.androidtv.R.string.global_continue)
        driver.shot("offer-taken")
        assertTrue("the subscription's screen: ${driver.screens()}", driver.screens().contains(PURCHASED))
    }

    /** Starts the app for the user with a confirmed phone with the promocode link (its entry opens), then runs [steps]. */
    private fun withPromocodeLink(screens: String, steps: (AppDriver, BackendStandIn) -> Unit) {
        val confirmed = confirmedStandIn()
        try {
            val driver = AppDriver(confirmed, File(AppDriver.SCREENS, screens))
            driver.launch("okko://promocode")
            assertTrue("the link opens the promocode entry: ${driver.screens()}", driver.fragments().any { it is EnterPromocodeDialog })
            steps(driver, confirmed)
        } finally {
            confirmed.stop()
        }
    }

    /** The stand-in with the device's user's phone confirmed. */
    private fun confirmedStandIn(): BackendStandIn {
        val data = java.io.File.createTempFile("promocode", ".json").apply { deleteOnExit() }
        val json = kotlinx.serialization.json.Json.parseToJsonElement(java.io.File("stubs/backend/data.json").readText()).jsonObject
        val user = kotlinx.serialization.json.JsonObject(json.getValue("deviceUser").jsonObject +
            mapOf("phone" to kotlinx.serialization.json.JsonPrimitive("79990000002"), "phoneConfirmed" to kotlinx.serialization.json.JsonPrimitive(true)))
        data.writeText(kotlinx.serialization.json.JsonObject(json + ("deviceUser" to user)).toString())
        return BackendStandIn(data).start()
    }

    /** Opens the promocode item of the settings menu (if its dialog is not open), types [code] and presses Continue by keys. */
    private fun send(driver: AppDriver, code: String) {
        if (driver.fragments().none { it is EnterPromocodeDialog }) driver.pressText(PROMOCODE_ITEM)
        val dialog = driver.fragments().filterIsInstance<EnterPromocodeDialog>().single()
        // Typed on the dialog's on-screen keyboard: each key focused and pressed with the centre key.
        repeat(dialog.inputText.length) { driver.pressKey(dialog, "⌫") }
        code.forEach { driver.pressKey(dialog, it.toString()) }
        assertEquals(code, dialog.inputText)
        // The keyboard's OK key leaves the keyboard for Continue, which the centre key presses.
        driver.pressKey(dialog, "OK")
        assertEquals(dialog.getString(tv.fenvinor.androidtv.R.string.global_continue), (dialog.requireView().findFocus() as? Button)?.text.toString())
        pressCenter(dialog)
        driver.settle()
        driver.shot("sent-$code")
        println("   dialogs: " + driver.visibleDialogTexts().joinToString(" | "))
    }

    private fun buttons(view: View): List<Button> = AppDriver.views(view).filterIsInstance<Button>()

    /** Clicks the button titled [textId] of the shown dialog of class [className]. */
    private fun clickInDialog(driver: AppDriver, className: String, textId: Int) {
        val dialog = driver.fragments().filterIsInstance<androidx.fragment.app.DialogFragment>().last { it.javaClass.name == className }
        buttons(dialog.dialog!!.window!!.decorView).first { it.text.toString() == dialog.getString(textId) }.performClick()
        driver.settle()
    }

    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString()) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    /** The texts of the dialogs shown (their own windows), top dialog last. */
    private fun AppDriver.visibleDialogTexts(): List<String> =
        fragments().filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
            .flatMap { texts(it) }.filter { it.isNotBlank() }

    /** Focuses the on-screen keyboard's key labelled [label] in [dialog] and presses the centre key on it. */
    private fun AppDriver.pressKey(dialog: EnterPromocodeDialog, label: String) {
        val key = AppDriver.views(dialog.requireView()).filterIsInstance<TextView>().first { it.isShown && it.isFocusable && it.text.toString() == label }
        assertTrue("key $label focusable", key.requestFocus())
        pressCenter(dialog)
    }

    /** Presses the centre key on what has the focus in [dialog]'s window. */
    private fun pressCenter(dialog: EnterPromocodeDialog) {
        val window = dialog.dialog!!.window!!
        window.decorView.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_CENTER))
        window.decorView.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DPAD_CENTER))
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    companion object {
        const val ERROR = "app.promocode.dialog.PromocodeErrorFragment"
        const val PROMOCODE_ITEM = "Promo code"
        const val DIALOG = "app.promocode.dialog.PromocodeDialog"
        const val ADD_PHONE = "addphone.ui.AddPhoneFragment"
        const val ACTIVATED = "app.promocode.dialog.PromocodeActivatedDialog"
        const val OFFER = "app.promocode.dialog.EnterPromocodeFragment"
        const val PURCHASED = "app.promocode.dialog.SubscriptionPurchasedFragment"
        const val PLAYER = "app.player.tv.selectors.MoviePlayerFragment"
    }
}
