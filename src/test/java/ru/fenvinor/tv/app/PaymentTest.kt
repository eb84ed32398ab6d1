package ru.fenvinor.tv.app

import android.view.View
import android.webkit.WebView
import backend.billing
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.fenvinor.tv.app.AppDriver.Companion.DEVICE_USER

/**
 * Buying a movie as a user with a remote does it: from the showcase to the card of a movie on sale,
 * its buy button opens the payment screen with the movie's products and prices from the stand-in,
 * a product its payment methods (no account method while the account holds too little), the card
 * method the payment provider's page for a payment of the price. Billing is not rebuilt: the
 * payment stays unpaid until the test's own call makes it; then the page's success address makes
 * the app check the payment's status and buy the movie, and the card offers to watch it.
 */
class PaymentTest : AppTest() {

    private fun calls(name: String) = standIn.calls.filter { it.path.contains("/$name/") && it.status == 200 }

    @Test
    fun aMovieIsBoughtOnceItsPaymentIsMade() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "payment"))
        driver.launch()
        openCardAndBuy(driver)
        // The payment screen lists the movie's products from the stand-in; the first (purchase)
        // is selected and its payment methods open: the account holds nothing, so only a card.
        assertTrue("payment screen: ${driver.screens()}", driver.screens().containsAll(listOf(PAYMENT, PRODUCTS)))
        assertTrue("products and prices: ${driver.visibleTexts()}", driver.visibleTexts().containsAll(listOf("299 ₽", "99 ₽")))
        driver.press("DPAD_CENTER")
        assertTrue("methods: ${driver.screens()}", METHODS in driver.screens())
        assertTrue("no account method with nothing on the account: ${driver.visibleTexts()}", ACCOUNT !in driver.visibleTexts())
        // The card: the payment of the price is asked for; billing leaves it unpaid, nothing is bought.
        driver.press("DPAD_CENTER")
        assertTrue("card payment page: ${driver.screens()}", NEW_CARD in driver.screens())
        val payment = standIn.billing.payments.single()
        assertEquals(299, payment.amount)
        assertTrue("unpaid, not bought: ${calls("dopurchase")}", !payment.paid && calls("dopurchase").isEmpty())
        // The card is entered on the payment provider's page, which the app shows for the payment.
        val page = driver.activity.findViewById<WebView>(
            driver.activity.resources.getIdentifier("paymentNewCardWebView", "id", driver.activity.packageName))
        assertEquals("${standIn.baseUrl}/pay/${payment.token}", shadowOf(page).lastLoadedUrl)

        // The provider's page goes on to the success address that the app gave it, but billing has
        // not taken the money: the app asks the payment's status, which stays in progress, and
        // buys nothing.
        val success = calls("paymentmethod").single().query.getValue("successUrl")
        page.webViewClient.onPageStarted(page, success, null)
        driver.settle()
        assertTrue("payment status asked: ${standIn.calls}", calls("paymentstatus").isNotEmpty())
        assertTrue("unpaid, nothing bought: ${standIn.calls}", calls("dopurchase").isEmpty() && NEW_CARD in driver.screens())

        // The test's own call: the payment is made. The app's next status check finds it completed
        // and buys the movie.
        assertTrue(standIn.billing.pay(payment.token))
        repeat(10) { if (calls("dopurchase").isEmpty()) driver.settle() }
        driver.settle()
        driver.shot("paid")
        assertEquals("bought: ${standIn.calls}", 1, calls("dopurchase").size)
        assertEquals("the price charged", 0, standIn.billing.balance(payment.userId))
        assertTrue("back on the card: ${driver.screens()}", CARD in driver.screens() && PAYMENT !in driver.screens())
        assertTrue("watchable: ${driver.visibleTexts()}", BUY !in driver.visibleTexts())
    }

    @Test
    fun anotherMethodFromTheAccountConfirmationGoesBackToTheMethods() {
        // The account holds the price, so the methods offer it first; its confirmation opens.
        standIn.billing.payIn(DEVICE_USER, 299)
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "payment-other-method"))
        driver.launch()
        openCardAndBuy(driver)
        driver.press("DPAD_CENTER")
        assertTrue("account method: ${driver.visibleTexts()}", ACCOUNT in driver.visibleTexts())
        driver.press("DPAD_CENTER")
        assertTrue("confirmation: ${driver.screens()}", CONFIRM in driver.screens())
        // "Choose another method" steps back inside the payment to the methods.
        assertTrue(driver.activity.findViewById<View>(driver.activity.resources.getIdentifier(
            "paymentConfirmChooseOtherMethodButton", "id", driver.activity.packageName)).requestFocus())
        driver.press("DPAD_CENTER")
        assertTrue("methods again: ${driver.screens()}",
            driver.screens().containsAll(listOf(PAYMENT, METHODS)) && CONFIRM !in driver.screens())
        assertTrue("nothing bought: ${standIn.calls}", calls("dopurchase").isEmpty())
    }

    /** From the showcase (its editors' picks rail) to the card of the movie on sale, then its buy button. */
    private fun openCardAndBuy(driver: AppDriver) {
        // The showcase opens first: into its first rail, down to the last one, right along it to
        // the movie on sale, whose card opens.
        driver.press("DPAD_RIGHT")
        repeat(6) { driver.press("DPAD_DOWN") }
        repeat(3) { if (NAME !in driver.visibleTexts()) driver.press("DPAD_RIGHT") }
        driver.press("DPAD_CENTER")
        assertTrue("card: ${driver.screens()}", CARD in driver.screens() && NAME in driver.visibleTexts())
        driver.pressButton("contentCardCinemaPrimaryButton")
    }

    private companion object {
        const val NAME = "The Last Ferry"
        const val BUY = "Buy and watch"
        const val ACCOUNT = "Account balance"
        const val CARD = "app.contentcard.presentation.ContentCardFragment"
        const val PAYMENT = "app.payment.methods.BackPressTarget"
        const val PRODUCTS = "app.payment.methods.ConsumptionFragment"
        const val METHODS = "app.payment.methods.PaymentMethodsFragment"
        const val NEW_CARD = "app.payment.methods.PaymentNewCardFragment"
        const val CONFIRM = "app.payment.methods.PaymentOkkoAccountFragment"
    }
}
