package ru.fenvinor.tv.app

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import backend.BackendStandIn
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.fenvinor.ui.tv.widget.fieldvalue.FieldAndValuesSelectorView
import tv.fenvinor.androidtv.R

/**
 * Settings as a user with a remote goes through them: the profile tab (its deep link) opens the
 * settings menu on the account section; the sections open from the menu; a preference of the main
 * section changed is read back when the section opens again; an account with a confirmed phone
 * logs out after the confirm dialog and lands on the phone login.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class SettingsTest {

    private val standIn = BackendStandIn().start()

    @After
    fun stop() {
        standIn.stop()
        AppDriver.reset()
    }

    @Test
    fun logoutAfterTheConfirmDialogOpensThePhoneLogin() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "settings-logout"))
        driver.launch()
        // The device's account got a phone (as on another device): from then on it may log out here.
        addPhoneElsewhere(PHONE)
        // Down the main menu from the showcase to the profile tab.
        repeat(5) { driver.press("DPAD_DOWN") }
        assertTrue("account section: ${driver.screens()}", driver.screens().contains("app.tv.settings.account.SettingsAccountFragment"))
        val logout = driver.activity.findViewById<View>(R.id.settingAccountLogout)
        assertTrue("logout offered: ${driver.visibleTexts()} ${standIn.calls}", logout != null && logout.isShown)
        assertTrue(logout.requestFocus())
        driver.press("DPAD_CENTER")

        val confirm = driver.activity.getString(R.string.settings_logout_dialog_action)
        pressInDialog(driver, dialogWindowOf(driver, "app.settings.logout.LogoutConfirmDialog"), confirm)

        assertTrue("logged out on the server: ${standIn.calls}", standIn.calls.any { it.path.contains("/logout/") && it.status == 200 })
        assertTrue("session ended: ${standIn.sessions()}", standIn.sessions().isEmpty())
        // The device may not log in again by itself (the stand-in refuses it after a logout): the
        // phone login opens in place of the main menu.
        assertTrue("device login tried: ${standIn.calls}", standIn.calls.last().path.startsWith("/apm/"))
        val screens = driver.screens()
        assertEquals("only the phone login shown", listOf("app.login.entercode.EnterPhoneFragment"), screens)
    }

    @Test
    fun aPreferenceChangedIsReadBackWhenTheSectionOpensAgain() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "settings-preference"))
        driver.launch("okko://internal.profile")
        openSection(driver, MAIN_ITEM)
        val dontShow = driver.activity.getString(R.string.global_dont_show)
        val before = driver.activity.findViewById<FieldAndValuesSelectorView>(R.id.settingsMainMatchResult)
        assertEquals("scores shown at first", 1, before.selected)

        // The match result selector opens its side sheet; its "don't show" option is picked.
        assertTrue(before.requestFocus())
        driver.press("DPAD_CENTER")
        pressInDialog(driver, ShadowDialog.getLatestDialog().window!!.decorView, dontShow)
        assertEquals(0, before.selected)

        openSection(driver, ACCOUNT_ITEM)
        openSection(driver, MAIN_ITEM)
        val after = driver.activity.findViewById<FieldAndValuesSelectorView>(R.id.settingsMainMatchResult)
        assertTrue("a new section view: the value is read again", after !== before)
        assertEquals("read back: don't show", 0, after.selected)
    }

    @Test
    fun aPhoneAddedWithItsSmsCodeIsTheAccountsPhone() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "settings-addphone"))
        driver.launch("okko://internal.profile")
        val checkCode = enterPhone(driver)
        val go = driver.activity.getString(R.string.global_continue)
        // The code entry: the code typed on its keyboard, then Continue.
        standIn.smsCodeFor(PHONE)!!.forEach { digit -> pressInDialog(driver, checkCode, digit.toString()) }
        pressInDialog(driver, checkCode, go)

        assertTrue("profile updated: ${standIn.calls}", standIn.calls.any { it.method == "POST" && it.path.contains("/profile/") && it.status == 200 })
        assertTrue("success shown: ${driver.screens()}", driver.screens().contains("addphone.ui.AddPhoneSuccessFragment"))
        assertTrue("the account shows the phone: ${driver.visibleTexts()}", driver.visibleTexts().any { it.contains(PHONE) })
    }

    /** A wrong SMS code is refused by the server (109): the code entry stays with the refusal shown, the phone is not set. */
    @Test
    fun aWrongSmsCodeLeavesThePhoneUnset() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "settings-addphone-wrongcode"))
        driver.launch("okko://internal.profile")
        val checkCode = enterPhone(driver)
        val wrong = standIn.smsCodeFor(PHONE)!!.map { if (it == '9') '0' else it + 1 }.joinToString("")
        wrong.forEach { digit -> pressInDialog(driver, checkCode, digit.toString()) }
        pressInDialog(driver, checkCode, driver.activity.getString(R.string.global_continue))

        assertTrue("the code was sent to the server: ${standIn.calls}", standIn.calls.any { it.method == "POST" && it.path.contains("/profile/") })
        assertTrue("still on the code entry: ${driver.screens()}", driver.screens().contains("addphone.ui.AddPhoneCheckCodeDialog"))
        assertTrue("no success: ${driver.screens()}", driver.screens().none { it == "addphone.ui.AddPhoneSuccessFragment" })
        val refusal = driver.activity.getString(R.string.screen_api_error_code_109_title)
        assertTrue("the refusal shown: ${views(checkCode).filterIsInstance<TextView>().map { it.text }}",
            views(checkCode).filterIsInstance<TextView>().any { it.isShown && it.text.toString() == refusal })
        assertTrue("the account has no phone: ${driver.visibleTexts()}", driver.visibleTexts().none { it.contains(PHONE) })
    }

    /** "Connect a device" opens the QR code screen with the pin code that the server gave this session. */
    @Test
    fun connectADeviceShowsTheServersPinCode() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "settings-qrcode"))
        driver.launch("okko://internal.profile")
        val connect = driver.activity.findViewById<View>(R.id.settingAccountConnectDevices)
        assertTrue(connect.requestFocus())
        driver.press("DPAD_CENTER")

        assertTrue("QR code screen: ${driver.screens()}", driver.screens().contains("app.settings.account.merge.SettingsQrCodeConnectDevicesFragment"))
        assertTrue("pin asked: ${standIn.calls}", standIn.calls.any { it.path.contains("/pin/") && it.status == 200 })
        val shown = driver.visibleTexts().mapNotNull { Regex("\\b\\d{6}\\b").find(it)?.value }
        assertTrue("a pin code shown: ${driver.visibleTexts()}", shown.isNotEmpty())
    }

    /**
     * From the account section: "change phone number" opens the phone entry, the number goes into
     * its input and Continue sends the SMS code; answers the code entry's window.
     */
    private fun enterPhone(driver: AppDriver): View {
        val change = driver.activity.findViewById<View>(R.id.settingAccountChangePhone)
        assertTrue(change.requestFocus())
        driver.press("DPAD_CENTER")
        val enterPhone = dialogWindowOf(driver, "addphone.ui.AddPhoneEnterPhoneFragment")
        views(enterPhone).filterIsInstance<android.widget.EditText>().single { it.id == R.id.dialogEditText }.setText(PHONE)
        pressInDialog(driver, enterPhone, driver.activity.getString(R.string.global_continue))
        assertTrue("SMS code sent: ${standIn.calls}", standIn.smsCodeFor(PHONE) != null)
        return dialogWindowOf(driver, "addphone.ui.AddPhoneCheckCodeDialog")
    }

    /** Focuses the settings menu's item titled [title], as the remote's arrows would, and presses it. */
    private fun openSection(driver: AppDriver, title: String) {
        val item = views(driver.activity.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == title }
        assertTrue("menu item $title focusable", item.requestFocus())
        driver.press("DPAD_CENTER")
    }

    /** The window of the shown dialog fragment of class [name]. */
    private fun dialogWindowOf(driver: AppDriver, name: String): View {
        val dialog = driver.fragments().filterIsInstance<DialogFragment>().firstOrNull { it.javaClass.name == name && it.dialog?.isShowing == true }
        return dialog?.dialog?.window?.decorView ?: error("$name not shown: ${driver.screens()}")
    }

    /** Focuses the button titled [text] in a dialog's [window] and presses the centre key there. */
    private fun pressInDialog(driver: AppDriver, window: View, text: String) {
        val button = views(window).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
            ?: error("no $text in the dialog: ${views(window).filterIsInstance<TextView>().map { it.text }}")
        assertTrue("$text focusable", button.requestFocus())
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        shadowOf(Looper.getMainLooper()).idle()
        driver.settle()
        driver.shot("dialog-$text")
    }

    /** The stand-in's own calls, as another client of the account makes them: the SMS code sent to [phone], then the phone added with it. */
    private fun addPhoneElsewhere(phone: String) {
        assertEquals(200, call("/screenapi/v1/sendsmscode/androidtv3/1?phone=$phone", null))
        val sid = standIn.sessions().single().sessionToken
        val form = "profile=" + URLEncoder.encode("{\"phone\":\"$phone\"}", "UTF-8") + "&phoneConfirmCode=" + standIn.smsCodeFor(phone)
        assertEquals(200, call("/screenapi/v3/profile/androidtv3/1?sid=$sid", form))
    }

    private fun call(path: String, form: String?): Int {
        val connection = URL(standIn.baseUrl + path).openConnection() as HttpURLConnection
        if (form != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        return connection.responseCode.also { connection.inputStream.use { it.readBytes() } }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

    private companion object {
        const val ACCOUNT_ITEM = "Account"
        const val MAIN_ITEM = "Main"
        /** A phone that no user of the stand-in's data has. */
        const val PHONE = "79161112233"
    }
}
