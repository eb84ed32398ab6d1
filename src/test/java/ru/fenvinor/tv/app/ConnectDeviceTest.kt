package ru.fenvinor.tv.app

import android.view.View
import backend.BackendStandIn
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import tv.fenvinor.androidtv.R

/**
 * Connecting this device to another account, as a user with a remote and a second device does it:
 * "Connect a device" in the account section opens the QR code screen with the pin code that the
 * server gave this session; the second device, logged in to its account, sends that pin
 * (mergeprofiles); the TV picks the merge up with its periodic user info update, and back on the
 * account section it shows the other account with this device among its connected devices.
 */
class ConnectDeviceTest : AppTest() {

    @Test
    fun aDeviceConnectedWithTheShownPinJoinsTheOtherAccount() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "connect-device"))
        val pin = openQrCode(driver)

        assertEquals("merge accepted", BackendStandIn.OK, connectElsewhere(OTHER_PHONE, pin))
        awaitUserInfoUpdate(driver)
        // The merged account is in place; the app stops watching for a merge (no more user info asks).
        val asks = profileAsks()
        driver.settle(quietMs = 11000, timeoutMs = 15000)
        assertEquals("user info no longer polled after the merge", asks, profileAsks())

        driver.press("BACK")
        assertTrue("account section again: ${driver.screens()}", driver.screens().contains("app.tv.settings.account.SettingsAccountFragment"))
        val texts = driver.visibleTexts()
        assertTrue("the other account shown: $texts", texts.contains(driver.activity.getString(R.string.settings_account_phone, OTHER_PHONE)))
        assertTrue("this device among its devices: $texts", texts.contains(driver.activity.getString(R.string.settings_account_devices, 1)))
    }

    /**
     * A pin that the server never gave is refused (107): the TV stays on the QR code screen, its
     * account unchanged after its next user info update; the shown pin still connects it once, and a
     * second use of it is refused.
     */
    @Test
    fun aWrongOrUsedPinIsRefusedAndTheAccountStays() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "connect-device-wrongpin"))
        val pin = openQrCode(driver)
        val wrong = pin.map { if (it == '9') '0' else it + 1 }.joinToString("")

        assertEquals(BackendStandIn.INVALID_PIN_OR_TOKEN, connectElsewhere(OTHER_PHONE, wrong))
        awaitUserInfoUpdate(driver)
        assertTrue("still on the QR code screen: ${driver.screens()}", driver.screens().contains(QR_SCREEN))
        assertTrue("no other account: ${driver.visibleTexts()}", driver.visibleTexts().none { it.contains(OTHER_PHONE) })

        assertEquals(BackendStandIn.OK, connectElsewhere(OTHER_PHONE, pin))
        assertEquals("a used pin", BackendStandIn.INVALID_PIN_OR_TOKEN, connectElsewhere(OTHER_PHONE, pin))
    }

    /** The server out of reach when the QR code screen asks for the pin: the screen shows the error, not its loading on and on. */
    @Test
    fun aPinThatCannotBeFetchedShowsTheError() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "connect-device-nopin"))
        driver.launch("okko://internal.profile")
        assertTrue(driver.activity.findViewById<View>(R.id.settingAccountConnectDevices).requestFocus())
        standIn.stop()
        driver.press("DPAD_CENTER")
        driver.awaitUntil(15000) { AppDriver.ERROR_DIALOG in driver.screens() }
        assertTrue("the error over the QR code screen: ${driver.screens()}", driver.screens().containsAll(listOf(QR_SCREEN, AppDriver.ERROR_DIALOG)))
    }

    /** From the profile tab's account section, "Connect a device": answers the pin code shown on the QR code screen. */
    private fun openQrCode(driver: AppDriver): String {
        driver.launch("okko://internal.profile")
        val connect = driver.activity.findViewById<View>(R.id.settingAccountConnectDevices)
        assertTrue(connect.requestFocus())
        driver.press("DPAD_CENTER")
        assertTrue("QR code screen: ${driver.screens()}", driver.screens().contains(QR_SCREEN))
        assertTrue("pin asked: ${standIn.calls}", standIn.calls.any { it.path.contains("/pin/") && it.status == 200 })
        // The pin loads from the server after the screen opens.
        fun pins() = driver.visibleTexts().mapNotNull { Regex("\\b\\d{6}\\b").find(it)?.value }.distinct()
        driver.awaitUntil(15000) { pins().isNotEmpty() }
        val shown = pins()
        assertEquals("one pin code shown: ${driver.visibleTexts()}", 1, shown.size)
        return shown.single()
    }

    /** Waits (the app asks every 10 s) until the app has read the user info again since now. */
    private fun awaitUserInfoUpdate(driver: AppDriver) {
        val before = profileAsks()
        driver.awaitUntil { profileAsks() != before }
        assertTrue("user info asked again: ${standIn.calls}", profileAsks() > before)
        driver.settle()
    }

    private fun profileAsks() = standIn.calls.count { it.method == "GET" && it.path.contains("/profile/") }

    /**
     * The second device, a client of the same server: logs in to the account of [phone] with the
     * SMS code, then sends the pin read off the TV; answers the screen API status of the merge.
     */
    private fun connectElsewhere(phone: String, pin: String): Int {
        assertEquals(BackendStandIn.OK, status(standIn.clientCall("/screenapi/v1/sendsmscode/androidtv3/1?phone=$phone")))
        val login = standIn.clientCall("/screenapi/v1/registerbyphone/androidtv3/1?phone=$phone&pin=${standIn.smsCodeFor(phone)}")
        val sid = Json.parseToJsonElement(login).jsonObject.getValue("authInfo").jsonObject.getValue("sessionToken").jsonPrimitive.content
        return status(standIn.clientCall("/screenapi/v1/mergeprofiles/androidtv3/1?sid=$sid", "token=$pin&tokenType=PIN"))
    }

    private fun status(answer: String) = Json.parseToJsonElement(answer).jsonObject.getValue("status").jsonPrimitive.content.toInt()

    private companion object {
        const val QR_SCREEN = "app.settings.account.merge.SettingsQrCodeConnectDevicesFragment"
        /** The phone of the stand-in's user-1, the account that the second device is logged in to. */
        const val OTHER_PHONE = "79990000001"
    }
}
