package ru.fenvinor.tv.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.contentcard.presentation.ContentCardFragment
import app.payment.methods.PaymentMethodsFragment
import app.payment.methods.PaymentNewCardFragment
import backend.billing
import androidx.fragment.app.Fragment
import app.main.tv.observers.MainMenuFragment
import ru.fenvinor.ui.tv.views.navigationView.MainNavigationView
import tv.fenvinor.androidtv.R
import androidx.fragment.app.FragmentActivity
import app.di.AppScopes
import app.error.code.ApiErrorCode
import app.menu.repository.SubscriptionRepository
import app.menu.repository.SubscriptionRepository2
import app.subscriptions.purchased.PurchasedSubscriptionsFragment
import app.subscriptions.tv.main.SubscriptionsFragment
import app.subscriptions.ui.details.SubscriptionDetailsFragment
import app.ui.visibility.PanelState
import backend.autoRenewOf
import backend.paySubscription
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The subscriptions as a user with a remote has them: the subscriptions tab (its deep link) lists
 * what the stand-in sells, bundles in their own row; the subscription's deep link opens its details
 * screen with its products, and its offer the payment of its price, which billing leaves unpaid. A
 * subscription that a test's own call pays is no longer sold, and the auto-renewal change that the
 * app sends is what the subscriptions list answers when it loads again.
 */
class SubscriptionsTest : AppTest() {

    /**
     * The subscriptions tab lists what is sold (one paid by another account, data.json's phone user, too);
     * the centre key on a card opens what it gives, whose films open.
     */
    @Test
    fun theTabListsWhatIsSoldAndACardOpensWhatItGives() {
        assertTrue(standIn.paySubscription("user-1", "sub-cinema"))
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "subscriptions")).apply { launch("okko://multisubscriptions") }
        assertTrue("tab shown: ${driver.screens()}", driver.fragments().any { it is SubscriptionsFragment && it.isResumed })
        val texts = driver.visibleTexts().map { it.replace('\u00A0', ' ') }
        assertTrue("the bundle with its price: $texts", texts.containsAll(listOf("Premium", "399 ₽ / month", "Every film and series of the catalogue")))
        assertTrue("a subscription of the second row: $texts", texts.containsAll(listOf("Cinema", "299 ₽ / month")))

        driver.press("DPAD_RIGHT")
        driver.press("DPAD_CENTER")
        val opened = standIn.calls.lastOrNull { it.path.contains("/collection/") }
        assertTrue("the bundle's content asked for: $opened", opened?.query?.get("elementId") in listOf("sub-premium", "premium-subscription"))
        assertTrue("its screen: ${driver.screens()}", driver.visibleTexts().contains("Premium"))
        driver.awaitUntil { "Northern Lights" in driver.visibleTexts() }
        assertTrue("what it gives: ${driver.visibleTexts()}", driver.visibleTexts().containsAll(listOf("Northern Lights", "The Watchmen of Elm Street")))
        driver.press("DPAD_CENTER")
        assertTrue("a film's card: ${driver.screens()}", driver.fragments().any { it is ContentCardFragment && it.isResumed })
    }

    /**
     * The offer's button of a subscription leads to its payment methods, the card method to the
     * payment provider's page for the price; billing leaves the payment unpaid, its status in progress.
     */
    @Test
    fun theOfferLeadsToTheUnpaidPaymentOfItsPrice() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "subscription-purchase")).apply { launch("okko://subscription?uid=sub-cinema") }
        driver.press("DPAD_CENTER")
        assertTrue("methods: ${driver.screens()}", driver.fragments().any { it is PaymentMethodsFragment && it.isResumed })
        assertTrue("the subscription by its name: ${driver.visibleTexts()}", "Cinema" in driver.visibleTexts())
        driver.press("DPAD_CENTER")
        assertTrue("card payment page: ${driver.screens()}", driver.fragments().any { it is PaymentNewCardFragment && it.isResumed })
        val payment = standIn.billing.payments.single()
        assertEquals(299, payment.amount)
        val success = standIn.calls.single { it.path.contains("/paymentmethod/") }.query.getValue("successUrl")
        val page = driver.activity.findViewById<WebView>(R.id.paymentNewCardWebView)
        page.webViewClient.onPageStarted(page, success, null)
        driver.awaitUntil { standIn.calls.any { it.path.contains("/paymentstatus/") } }
        assertTrue("unpaid, status asked: ${standIn.calls}", !payment.paid && standIn.calls.any { it.path.contains("/paymentstatus/") && it.status == 200 })
    }

    /** okko://subscription?uid= opens the subscription's details: its offer and the best of what it gives. */
    @Test
    fun theSubscriptionLinkOpensItsDetails() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "subscription-details")).apply { launch("okko://subscription?uid=sub-cinema") }
        val details = driver.fragments().filterIsInstance<SubscriptionDetailsFragment>().single()
        assertTrue("details on top: ${driver.screens()}", details.isResumed)
        val texts = details.requireView().let { root ->
            val found = mutableListOf<String>()
            fun walk(v: android.view.View) {
                if (!v.isShown) return
                if (v is android.widget.TextView && v.text.isNotBlank()) found += v.text.toString()
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            found
        }
        assertTrue("the offer of the subscription: $texts", texts.containsAll(listOf("10 films", "New films every week")))
        assertTrue("the best of what it gives: $texts", texts.containsAll(listOf("Northern Lights", "The Quiet Harbour")))
        assertTrue("what the cinema doesn't give: $texts", texts.none { it == "Winter Orchard" })
    }

    /**
     * A film of a subscription that the test pays for the user offers to watch on its card and plays;
     * a film outside that subscription is still refused (not in the subscription, 203).
     */
    @Test
    fun aFilmOfAnActiveSubscriptionPlaysFromItsCardAndOneOutsideItIsRefused() {
        assertTrue(standIn.paySubscription(AppDriver.DEVICE_USER, "sub-cinema"))
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "subscription-film")).apply { launch("okko://movie?uid=movie-1&type=MOVIE") }
        val watch = driver.activity.getString(R.string.content_card_start_watch)
        assertEquals(watch, driver.activity.findViewById<TextView>(R.id.contentCardCinemaPrimaryButton).text.toString())
        driver.pressButton("contentCardCinemaPrimaryButton")
        assertTrue("player shown: ${driver.screens()}", driver.screens().contains(PLAYER))
        assertTrue("Northern Lights played: ${standIn.calls}", standIn.calls.any { it.path.endsWith("/media/movie-1.wav") && it.status == 200 })

        driver.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("okko://movie?uid=movie-3&type=MOVIE&extraElementToPlay=movie-3&extraPlayVideo=true")))
        driver.settle()
        val refused = driver.activity.getString(ApiErrorCode.ELEMENT_NOT_IN_SUBSCRIPTION.titleRes)
        assertTrue("Paper Kites refused: ${driver.visibleTexts()}", refused in driver.visibleTexts())
        assertTrue("not played: ${standIn.calls}", standIn.calls.none { it.path.endsWith("/media/movie-3.wav") })
    }

    /**
     * With a subscription paid, the remote's arrow from the menu's Subscriptions into the tab's
     * content closes the main menu, as the showcase's cells do (their focus callback offers CLOSED).
     */
    @Test
    fun theFocusInAPaidSubscriptionsContentClosesTheMenu() {
        assertTrue(standIn.paySubscription(AppDriver.DEVICE_USER, "sub-cinema"))
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "subscriptions-menu")).apply { launch() }
        repeat(4) { driver.press("DPAD_DOWN") }
        val tab = driver.fragments().filterIsInstance<PurchasedSubscriptionsFragment>().single { it.isResumed }
        driver.awaitUntil { "Northern Lights" in driver.visibleTexts() }
        val mainMenu = (driver.activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainMenuFragment>().single()
        assertEquals(PanelState.OPEN, mainMenu.menuState)
        driver.press("DPAD_RIGHT")
        val content = tab.requireView().findViewById<View>(R.id.purchasedSubscriptionRecycler)
        assertTrue("the focus in its content: ${driver.focus()}", generateSequence(driver.focus()) { it.parent as? View }.any { it === content })
        assertEquals(PanelState.CLOSED, mainMenu.menuState)
    }

    /**
     * A subscription that the test pays turns the tab into the purchased one, with what it gives;
     * the auto-renewal change that the app sends (multiSubscriptionsRenew, as the settings' toggle
     * sends it) is kept, and the subscriptions list answers it when it loads again.
     */
    @Test
    fun aPaidSubscriptionsRenewalChangeIsWhatTheListAnswersWhenItLoadsAgain() {
        assertTrue(standIn.paySubscription(AppDriver.DEVICE_USER, "sub-cinema"))
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "subscriptions-renewal")).apply { launch() }
        // The subscriptions item of the main menu, selected as the remote's arrows select it.
        val mainMenu = (driver.activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainMenuFragment>().single()
        val menu = mainMenu.requireView().findViewById<MainNavigationView>(R.id.mainNavigationView)
        val item = (0 until menu.childCount).single {
            menu.getChildAt(it).findViewById<TextView>(R.id.foldableNavigationViewItemText).text.toString() == "Subscriptions"
        }
        menu.select(item, false)
        driver.settle()
        driver.shot("subscriptions-tab")
        assertTrue("the tab of a paid subscription: ${driver.screens()}", driver.fragments().any { it is PurchasedSubscriptionsFragment && it.isResumed })
        assertTrue("it names the paid one: ${driver.visibleTexts()}", driver.visibleTexts().any { it.endsWith("Cinema") })
        driver.awaitUntil { "Northern Lights" in driver.visibleTexts() }
        // Cinema's collection, its first films in the row (the cells take their cover's width, so later ones lie past the screen's edge).
        val content = standIn.calls.lastOrNull { it.path.contains("/collection/") }
        assertTrue("Cinema's content asked for: $content", content?.query?.get("elementId") in listOf("sub-cinema", "cinema-subscription"))
        assertTrue("what it gives: ${driver.visibleTexts()}", driver.visibleTexts().containsAll(listOf("Northern Lights", "The Quiet Harbour")))
        val userId = standIn.sessions().first().userId
        val scope = AppScopes.AUTH_SCOPE.getScope()
        val subscriptions = scope.getInstance(SubscriptionRepository::class.java)
        runBlocking {
            val before = subscriptions.getSubscriptions().first()
            assertEquals(listOf("sub-cinema"), before.activeSubscriptions.map { it.id })
            assertTrue("a purchase renews", before.activeSubscriptions.single().autoRenewEnabled)
            assertTrue("paid is not sold", before.upgradeSubscriptions.none { it.id == "sub-cinema" })

            scope.getInstance(SubscriptionRepository2::class.java).toggleAutoRenew("sub-cinema", false).first()
            assertEquals(false, standIn.autoRenewOf(userId, "sub-cinema"))
            val after = subscriptions.getSubscriptions().first()
            assertEquals(false, after.activeSubscriptions.single { it.id == "sub-cinema" }.autoRenewEnabled)
        }
    }

    private companion object {
        const val PLAYER = "app.player.tv.selectors.MoviePlayerFragment"
    }
}
