package ru.fenvinor.tv.app

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import backend.autoRenewOf
import backend.billing
import backend.linkCard
import backend.linkedCards
import backend.paySubscription
import app.billing.product.Product
import app.billing.product.ProductSubscriptionDetails
import app.content.flags.ContentTypeState
import app.di.AppScopes
import app.domain.payment.Currency
import app.domain.payment.PurchaseCompleteInfo
import app.domain.payment.TransactionInfo
import java.io.File
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.fenvinor.tv.app.AppDriver.Companion.DEVICE_USER
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.ui.tv.widget.fieldvalue.FieldAndValuesSelectorView
import tv.fenvinor.androidtv.R

/**
 * Settings as a user with a remote goes through them: the profile tab (its deep link) opens the
 * settings menu on the account section; the sections open from the menu; a preference of the main
 * section changed is read back when the section opens again; an account with a confirmed phone
 * logs out after the confirm dialog and lands on the phone login. The payments section shows the
 * linked card and unbinds it; the subscriptions section lists a paid subscription, shows a purchase
 * that completes and turns its renewal off; the support section shows the account and the call
 * centre and opens the terms of use.
 */
class SettingsTest : AppTest() {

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
        driver.pressInDialog(dialogWindowOf(driver, "app.settings.logout.LogoutConfirmDialog"), confirm)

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
        driver.pressText(MAIN_ITEM)
        val dontShow = driver.activity.getString(R.string.global_dont_show)
        val before = driver.activity.findViewById<FieldAndValuesSelectorView>(R.id.settingsMainMatchResult)
        assertEquals("scores shown at first", 1, before.selected)

        // The match result selector opens its side sheet; its "don't show" option is picked.
        assertTrue(before.requestFocus())
        driver.press("DPAD_CENTER")
        driver.pressInDialog(ShadowDialog.getLatestDialog().window!!.decorView, dontShow)
        assertEquals(0, before.selected)

        driver.pressText(ACCOUNT_ITEM)
        driver.pressText(MAIN_ITEM)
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
        standIn.smsCodeFor(PHONE)!!.forEach { digit -> driver.pressInDialog(checkCode, digit.toString()) }
        driver.pressInDialog(checkCode, go)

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
        wrong.forEach { digit -> driver.pressInDialog(checkCode, digit.toString()) }
        driver.pressInDialog(checkCode, driver.activity.getString(R.string.global_continue))

        assertTrue("the code was sent to the server: ${standIn.calls}", standIn.calls.any { it.method == "POST" && it.path.contains("/profile/") })
        assertTrue("still on the code entry: ${driver.screens()}", driver.screens().contains("addphone.ui.AddPhoneCheckCodeDialog"))
        assertTrue("no success: ${driver.screens()}", driver.screens().none { it == "addphone.ui.AddPhoneSuccessFragment" })
        val refusal = driver.activity.getString(R.string.screen_api_error_code_109_title)
        assertTrue("the refusal shown: ${AppDriver.views(checkCode).filterIsInstance<TextView>().map { it.text }}",
            AppDriver.views(checkCode).filterIsInstance<TextView>().any { it.isShown && it.text.toString() == refusal })
        assertTrue("the account has no phone: ${driver.visibleTexts()}", driver.visibleTexts().none { it.contains(PHONE) })
    }

    /**
     * Payments: the section shows the device account's linked card; its dialog unbinds it, the
     * server no longer has it and the section shows the empty card slot.
     */
    @Test
    fun aLinkedCardUnboundFromThePaymentsSectionIsGone() {
        val cardId = standIn.linkCard(DEVICE_USER, "4242")
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "settings-payments"))
        driver.launch("okko://internal.profile")
        driver.pressText(PAYMENTS_ITEM)
        val cardText = driver.activity.getString(R.string.settings_payments_card_number, "4242")
        assertTrue("the card shown: ${driver.visibleTexts()}", driver.visibleTexts().contains(cardText))

        val unbind = openUnbindDialog(driver)
        driver.pressInDialog(unbind, driver.activity.getString(R.string.settings_payments_unbind_card_dialog_unbind, "4242"))

        assertTrue("unbound on the server: ${standIn.calls}", standIn.calls.any { it.method == "DELETE" && it.query["creditCardId"] == cardId })
        assertTrue("the server has no card: ${standIn.linkedCards(DEVICE_USER)}", standIn.linkedCards(DEVICE_USER).isEmpty())
        assertTrue("the section shows none: ${driver.visibleTexts()}", driver.visibleTexts().none { it == cardText })
        assertTrue("still in payments: ${driver.screens()}", driver.screens().contains("app.settings.payments.PaymentsSettingsFragment"))
    }

    /**
     * Top-up: the payments section's top-up field opens its dialog with the account's currency; an
     * amount outside the dialog's range is refused there, one in range goes on through the top-up's
     * screens to the card's payment page, for a payment of that amount that stays unpaid.
     */
    @Test
    fun aTopUpOfTheAccountGoesOnToAnUnpaidPaymentPage() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "settings-topup"))
        driver.launch("okko://internal.profile")
        driver.pressText(PAYMENTS_ITEM)
        // Into the section and down its fields to the top-up.
        driver.press("DPAD_RIGHT")
        repeat(3) { if (driver.focus()?.id != R.id.paymentsTopUpAccount) driver.press("DPAD_DOWN") }
        assertEquals("the top-up field focused: ${driver.focus()}", R.id.paymentsTopUpAccount, driver.focus()?.id)
        driver.press("DPAD_CENTER")
        val dialog = dialogWindowOf(driver, "addphone.ui.TopUpAccountFragment")
        val range = driver.activity.getString(R.string.settings_payments_top_up_account_amount_info, 10, "15000 ₽")
        assertTrue("the range in the account's currency: ${driver.screens()}", AppDriver.views(dialog).filterIsInstance<TextView>().any { it.text.toString() == range })

        // 5 is under the dialog's least amount: refused there, nothing asked of the server.
        val go = driver.activity.getString(R.string.settings_payments_top_up_account)
        driver.pressInDialog(dialog, "5")
        driver.pressInDialog(dialog, go)
        assertTrue("still the amount entry: ${driver.screens()}", driver.screens().contains("addphone.ui.TopUpAccountFragment"))
        // 500: the top-up's screens open with its methods; the new card asks for a payment of 500.
        "00".forEach { digit -> driver.pressInDialog(dialog, digit.toString()) }
        driver.pressInDialog(dialog, go)
        assertTrue("the top-up's methods: ${driver.screens()}", driver.screens().contains("app.payment.methods.PaymentTopUpMethodsFragment"))
        driver.press("DPAD_UP")
        driver.press("DPAD_CENTER")
        assertTrue("the card's page: ${driver.screens()}", driver.screens().contains("app.payment.methods.PaymentNewCardFragment"))
        val payment = standIn.billing.payments.single()
        assertEquals(500, payment.amount)
        assertTrue("unpaid", !payment.paid)
        val page = driver.activity.findViewById<android.webkit.WebView>(R.id.paymentNewCardWebView)
        assertEquals("${standIn.baseUrl}/pay/${payment.token}", shadowOf(page).lastLoadedUrl)
    }

    /**
     * A top-up by the linked card that billing never completes ends, once the app stops asking its
     * status (about 150 s), on the top-up's error; its "link a new card" opens the new card's page,
     * from which BACK returns to the top-up's methods.
     */
    @Test
    fun aNewCardFromAnUnpaidLinkedCardTopUpGoesBackToTheMethods() {
        standIn.linkCard(DEVICE_USER, "4242")
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "settings-topup-linked"))
        driver.launch("okko://internal.profile")
        driver.pressText(PAYMENTS_ITEM)
        driver.press("DPAD_RIGHT")
        repeat(3) { if (driver.focus()?.id != R.id.paymentsTopUpAccount) driver.press("DPAD_DOWN") }
        driver.press("DPAD_CENTER")
        val dialog = dialogWindowOf(driver, "addphone.ui.TopUpAccountFragment")
        "500".forEach { digit -> driver.pressInDialog(dialog, digit.toString()) }
        driver.pressInDialog(dialog, driver.activity.getString(R.string.settings_payments_top_up_account))
        // Up to the methods: the linked card, the first.
        driver.press("DPAD_UP")
        driver.press("DPAD_CENTER")
        driver.awaitUntil(timeoutMs = 240000) { TOP_UP_ERROR in driver.screens() }
        assertTrue("the top-up's error: ${driver.screens()}", TOP_UP_ERROR in driver.screens())

        driver.pressText(driver.activity.getString(R.string.payment_error_attach_new_card))
        assertTrue("the new card's page: ${driver.screens()}", "app.payment.methods.PaymentNewCardFragment" in driver.screens())
        driver.press("BACK")
        assertTrue("back on the methods: ${driver.screens()}", TOP_UP_METHODS in driver.screens() && TOP_UP_ERROR !in driver.screens())
    }

    /** A card already unbound elsewhere (another device) is refused by the server: the error is shown, no card comes back. */
    @Test
    fun anUnbindOfACardUnboundElsewhereIsRefusedWithAnError() {
        val cardId = standIn.linkCard(DEVICE_USER, "4242")
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "settings-payments-refused"))
        driver.launch("okko://internal.profile")
        driver.pressText(PAYMENTS_ITEM)
        val unbind = openUnbindDialog(driver)
        val sid = standIn.sessions().single().sessionToken
        standIn.clientCall("/screenapi/v1/paymentmethod/androidtv3/1?sid=$sid&creditCardId=$cardId&paymentMethod=CP_LINKED_CARD", method = "DELETE")
        driver.pressInDialog(unbind, driver.activity.getString(R.string.settings_payments_unbind_card_dialog_unbind, "4242"))

        assertEquals("asked twice: elsewhere, then by the app", 2, standIn.calls.count { it.method == "DELETE" })
        assertTrue("the refusal shown: ${driver.screens()}", driver.screens().contains(AppDriver.ERROR_DIALOG))
        assertTrue(standIn.linkedCards(DEVICE_USER).isEmpty())
    }

    /**
     * Subscriptions: a paid subscription is listed with its renewal; its button turns the renewal
     * off on the server and the row then offers to turn it on.
     */
    @Test
    fun aPaidSubscriptionIsListedAndItsRenewalTurnedOff() {
        assertTrue(standIn.paySubscription(DEVICE_USER, "sub-cinema"))
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "settings-subscriptions"))
        driver.launch("okko://internal.profile")
        driver.pressText(SUBSCRIPTIONS_ITEM)
        // The purchase completes (as the payment screen posts it): the section shows what was bought.
        purchaseCompleted(driver, "sub-cinema", "Cinema")
        val purchased = dialogWindowOf(driver, "app.settings.tv.subscriptions.dialog.SubscriptionPurchasedDialog")
        val dialogTexts = AppDriver.views(purchased).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        assertTrue("purchased: $dialogTexts", dialogTexts.any { it.contains(driver.activity.getString(R.string.settings_subscriptions_description_purchased, "Cinema")) })
        val nextPay = driver.activity.getString(R.string.subscription_purchased_next_pay, "")
        assertTrue("its renewal, from the server: $dialogTexts", dialogTexts.any { it.startsWith(nextPay) && it.length > nextPay.length })
        driver.pressInDialog(purchased, driver.activity.getString(R.string.global_continue))
        assertTrue("the paid one listed: ${driver.visibleTexts()}", driver.visibleTexts().contains("Cinema"))
        val disable = driver.activity.getString(R.string.settings_subscriptions_disable)
        val renew = driver.activity.findViewById<TextView>(R.id.userSubscriptionActionButton)
        assertEquals(disable, renew.text.toString())
        assertTrue(renew.requestFocus())
        driver.press("DPAD_CENTER")

        val userId = standIn.sessions().single().userId
        assertEquals("renewal off on the server", false, standIn.autoRenewOf(userId, "sub-cinema"))
        val after = driver.activity.findViewById<TextView>(R.id.userSubscriptionActionButton)
        assertEquals("the row offers to turn it on", driver.activity.getString(R.string.settings_subscriptions_enable), after.text.toString())
    }

    /**
     * Support: the section shows the app version, the account, the country and the config's call
     * centre; the terms of use open the terms page of the config's terms address.
     */
    @Test
    fun theSupportSectionShowsTheAccountAndOpensTheTerms() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "settings-support"))
        driver.launch("okko://internal.profile")
        driver.pressText(SUPPORT_ITEM)
        val texts = driver.visibleTexts()
        val userId = standIn.sessions().single().userId
        assertTrue("the account: $texts", texts.contains("account-$userId"))
        assertTrue("the call centre of the config: $texts", texts.any { it.replace('\u00a0', ' ').contains("8 (800) 000-00-00") && it.contains("support@stand-in.example") })

        assertTrue(driver.activity.findViewById<View>(R.id.supportTOS).requestFocus())
        driver.press("DPAD_CENTER")
        assertTrue("terms shown: ${driver.screens()}", driver.screens().contains("feature.settings.tv.support.TermsOfUseFragment"))
        val page = shadowOf(driver.activity.findViewById<android.webkit.WebView>(R.id.tosWebView)).lastLoadedUrl
        // The stand-in's config names no terms address, so the app's default one stands.
        assertTrue("the terms address: $page", page != null && page.endsWith("ru" + ConfigModel.DEFAULT.tosEndpoint))
    }

    /**
     * From the account section: "change phone number" opens the phone entry, the number is typed on
     * its keypad and Continue sends the SMS code; answers the code entry's window.
     */
    private fun enterPhone(driver: AppDriver): View {
        val change = driver.activity.findViewById<View>(R.id.settingAccountChangePhone)
        assertTrue(change.requestFocus())
        driver.press("DPAD_CENTER")
        val enterPhone = dialogWindowOf(driver, "addphone.ui.AddPhoneEnterPhoneFragment")
        // The number typed on the dialog's keypad, key by key.
        PHONE.forEach { digit -> driver.pressInDialog(enterPhone, digit.toString()) }
        driver.pressInDialog(enterPhone, driver.activity.getString(R.string.global_continue))
        assertTrue("SMS code sent: ${standIn.calls}", standIn.smsCodeFor(PHONE) != null)
        return dialogWindowOf(driver, "addphone.ui.AddPhoneCheckCodeDialog")
    }

    /** A subscription purchase completed, as the payment screens post it to the TV scope's purchase results. */
    private fun purchaseCompleted(driver: AppDriver, id: String, name: String) {
        val details = ProductSubscriptionDetails(id, name, id, "", 30, 1, true, false, "")
        val product = Product.SubscriptionProduct.Short(
            "$id-month", 299, "", 299, Currency.RUB, details, null, false, listOf(PaymentMethodType.CREDIT_CARD), null
        )
        AppScopes.TV_SCOPE.getScope().getInstance(ContentTypeState::class.java)
            .value = PurchaseCompleteInfo(product, PaymentMethodType.CREDIT_CARD, TransactionInfo("transaction-1", emptySet(), null))
        driver.settle()
        driver.shot("purchase-completed")
    }

    /** Focuses the payments section's card and presses it: answers the unbind dialog's window. */
    private fun openUnbindDialog(driver: AppDriver): View {
        val card = driver.activity.findViewById<View>(R.id.paymentsCardNameValue)
        assertTrue(card.requestFocus())
        driver.press("DPAD_CENTER")
        return dialogWindowOf(driver, "addphone.ui.UnbindCardDialog")
    }

    /** The window of the shown dialog fragment of class [name]. */
    private fun dialogWindowOf(driver: AppDriver, name: String): View {
        val dialog = driver.fragments().filterIsInstance<DialogFragment>().firstOrNull { it.javaClass.name == name && it.dialog?.isShowing == true }
        return dialog?.dialog?.window?.decorView ?: error("$name not shown: ${driver.screens()}")
    }

    /** The stand-in's own calls, as another client of the account makes them: the SMS code sent to [phone], then the phone added with it. */
    private fun addPhoneElsewhere(phone: String) {
        standIn.clientCall("/screenapi/v1/sendsmscode/androidtv3/1?phone=$phone")
        val sid = standIn.sessions().single().sessionToken
        val form = "profile=" + URLEncoder.encode("{\"phone\":\"$phone\"}", "UTF-8") + "&phoneConfirmCode=" + standIn.smsCodeFor(phone)
        standIn.clientCall("/screenapi/v3/profile/androidtv3/1?sid=$sid", form)
    }

    private companion object {
        const val ACCOUNT_ITEM = "Account"
        const val MAIN_ITEM = "General"
        const val PAYMENTS_ITEM = "Payments"
        const val SUBSCRIPTIONS_ITEM = "Subscription"
        const val SUPPORT_ITEM = "Support"
        const val TOP_UP_METHODS = "app.payment.methods.PaymentTopUpMethodsFragment"
        const val TOP_UP_ERROR = "app.payment.methods.PaymentTopUpErrorFragment"
        /** A phone that no user of the stand-in's data has. */
        const val PHONE = "79161112233"
    }
}
