package ru.fenvinor.tv.app

import backend.BackendStandIn
import backend.paySubscription
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.fenvinor.ui.tv.widget.rate.RateOkkoView
import app.content.card2.ContentCard
import app.about.panel.PaymentSuccessfulDialogInfo
import app.billing.product.Product
import app.billing.product.ProductSubscriptionDetails
import app.contentcard.presentation.ContentCardFragment
import app.contentcard.presentation.ContentCardPaymentObserver
import app.domain.payment.Currency
import app.payment.success.observers.PaymentSuccessFragment
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import tv.fenvinor.androidtv.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The content card and my movies as a user with a remote reaches them after the start: a movie of
 * the showcase opens its card, which shows the movie from the stand-in; its bookmark button adds the
 * movie to my movies, whose tab then lists it; from there its card opens again, and the bookmark
 * pressed again removes it from my movies.
 */
class ContentCardTest : AppTest() {

    private fun calls(name: String, method: String) =
        standIn.calls.filter { it.path.contains("/$name/") && it.method == method && it.status == 200 }

    /** The name that the stand-in's data gives the movie [id]. */
    private fun nameOf(id: String): String =
        Json.parseToJsonElement(BackendStandIn.defaultDataFile().readText()).jsonObject.getValue("movies").jsonArray
            .map { it.jsonObject }.single { it["id"]?.jsonPrimitive?.content == id }.getValue("name").jsonPrimitive.content

    @Test
    fun bookmarkOnTheCardIsListedInMyMovies() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "card"))
        driver.launch()
        // The showcase is the tab opened first; the remote goes into its first rail and selects the
        // first movie, which opens its card.
        driver.press("DPAD_RIGHT")
        driver.press("DPAD_CENTER")
        assertTrue("card shown: ${driver.screens()}", driver.screens().contains(CARD))
        val movie = calls("moviecard", "GET").lastOrNull()?.query?.get("elementId")
        assertTrue("card asked for: ${standIn.calls}", movie != null)
        val name = nameOf(movie!!)
        assertTrue("card shows the movie: ${driver.visibleTexts()}", driver.visibleTexts().contains(name))

        driver.pressButton("contentCardAboutBookmark")
        assertEquals("bookmark added", 1, calls("mymovies", "PUT").count { it.query["elementId"] == movie })
        // Back to the main menu, into its menu, then down past Kids to My movies.
        driver.press("BACK")
        val menu = driver.activity.findViewById<View>(R.id.mainNavigationView)
        // With the menu collapsed (the focus back on the rail), BACK opens it, as MainMenuFragment does.
        if (generateSequence(driver.focus()) { it.parent as? View }.none { it === menu }) driver.press("BACK")
        assertTrue("focus in the menu: ${driver.focus()}", generateSequence(driver.focus()) { it.parent as? View }.any { it === menu })
        driver.press("DPAD_DOWN")
        driver.press("DPAD_DOWN")
        assertTrue("my movies tab: ${driver.screens()}", driver.screens().let { MY_MOVIES in it && CARD !in it })
        assertTrue("my movies lists the movie: ${driver.visibleTexts()}", driver.visibleTexts().contains(name))

        // The movie in my movies opens its card again; its bookmark pressed again removes it.
        driver.press("DPAD_RIGHT")
        driver.press("DPAD_CENTER")
        assertTrue("card opened from my movies: ${driver.screens()}", CARD in driver.screens())
        driver.pressButton("contentCardAboutBookmark")
        assertEquals("bookmark removed", 1, calls("mymovies", "DELETE").count { it.query["elementId"] == movie })
        driver.press("BACK")
        assertTrue("back in my movies: ${driver.screens()}", MY_MOVIES in driver.screens())
        assertTrue("my movies no longer lists the movie: ${driver.visibleTexts()}", name !in driver.visibleTexts())
    }

    /** A like on the card goes to the server, which keeps it; the card shows it liked, with no error. */
    @Test
    fun aThumbOnTheCardIsKeptAndShown() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "card-thumb"))
        driver.launch()
        driver.press("DPAD_RIGHT")
        driver.press("DPAD_CENTER")
        assertTrue("card shown: ${driver.screens()}", CARD in driver.screens())
        val movie = calls("moviecard", "GET").last().query.getValue("elementId")
        // The thumbs take the focus with a like first (RateOkkoView); the centre key sets it.
        driver.pressButton("contentCardRate")
        val rated = calls("rating", "PUT").singleOrNull() ?: error("rating answered: ${standIn.calls}")
        assertEquals(movie, rated.query["elementId"])
        assertEquals(ContentCard.ThumbRating.LIKE.value, rated.query["rating"]?.toFloat())
        assertEquals("no error over the card", listOf(CARD), driver.screens())
        assertEquals(RateOkkoView.ThumbState.LIKE, driver.activity.findViewById<RateOkkoView>(R.id.contentCardRate).thumbState)
    }

    /** A card that the server doesn't have (205) shows its error with its own text; BACK leaves it. */
    @Test
    fun aMissingCardShowsItsError() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "card-missing"))
        driver.launch("okko://movie?uid=no-such-movie&type=MOVIE")
        val error = driver.activity.getString(R.string.screen_api_error_code_205_description)
        assertTrue("card with its error: ${driver.screens()} ${driver.visibleTexts()}",
            CARD in driver.screens() && driver.visibleTexts().any { error in it })
        driver.press("BACK")
        assertTrue("card left: ${driver.screens()}", CARD !in driver.screens())
    }

    /**
     * Harbour Town's card offers its seasons: the remote goes down from the card's buttons to the
     * first season's episodes, down to the second season's, and the centre key plays its first.
     */
    @Test
    fun anEpisodeChosenOnTheSerialsCardPlays() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "card-episode"))
        driver.launch("okko://movie?uid=serial-1&type=SERIAL")
        assertTrue("both seasons: ${driver.visibleTexts()}", driver.visibleTexts().containsAll(listOf("Season 1", "Season 2")))
        listOf("DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER").forEach(driver::press)
        assertTrue("player shown, no error over it: ${driver.screens()}",
            PLAYER in driver.screens() && AppDriver.ERROR_DIALOG !in driver.screens())
        // prepareplayback is asked for the episode and answers it: its media is played.
        assertTrue("the episode asked for: ${standIn.calls}", standIn.calls.any { it.path.contains("/prepareplayback/") && "serial-1-s2e1" in it.query["elements"].orEmpty() })
        assertTrue("the episode played: ${standIn.calls}", standIn.calls.any { it.path.endsWith("/media/serial-1-s2e1.wav") })
    }

    /** A card opened by a link takes the first key as one opened from a rail does: the centre key plays the movie. */
    @Test
    fun aLinkedCardPlaysOnTheFirstCentre() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "card-link"))
        driver.launch("okko://movie?uid=card-movie-2&type=MOVIE")
        assertTrue("card shown: ${driver.screens()}", CARD in driver.screens())
        driver.press("DPAD_CENTER")
        assertTrue("player shown: ${driver.screens()}", PLAYER in driver.screens())
        assertTrue("the movie asked for: ${standIn.calls}", standIn.calls.any { it.path.contains("/prepareplayback/") && "card-movie-2" in it.query["elements"].orEmpty() })
    }

    /**
     * A subscription bought on a film's card (its result as the card's observer gets it): the
     * success dialog's Start watching plays the film.
     */
    @Test
    fun startWatchingAfterASubscriptionBoughtOnTheCardPlaysTheFilm() {
        assertTrue(standIn.paySubscription(AppDriver.DEVICE_USER, "sub-cinema"))
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "card-subscribed"))
        driver.launch("okko://movie?uid=movie-1&type=MOVIE")
        val details = ProductSubscriptionDetails("sub-cinema", "Cinema", "sub-cinema", "", 30, 1, true, false, "")
        val product = Product.SubscriptionProduct.Short(
            "sub-cinema-month", 299, "", 299, Currency.RUB, details, null, false, listOf(PaymentMethodType.CREDIT_CARD), null
        )
        val card = driver.fragments().filterIsInstance<ContentCardFragment>().single()
        ContentCardPaymentObserver<PaymentSuccessfulDialogInfo>(card).onChanged(PaymentSuccessfulDialogInfo("movie-1", ElementType.MOVIE, "Cinema", product))
        driver.settle()
        val success = driver.fragments().filterIsInstance<PaymentSuccessFragment>().single().dialog!!.window!!.decorView
        driver.pressInDialog(success, driver.activity.getString(R.string.content_card_start_watch))
        assertTrue("player shown: ${driver.screens()}", PLAYER in driver.screens())
        assertTrue("the film asked for: ${standIn.calls}", standIn.calls.any { it.path.contains("/prepareplayback/") && "movie-1" in it.query["elements"].orEmpty() })
    }

    /**
     * Northern Lights' card names its cast: the remote goes down from the card's buttons past its
     * Similar and Collections sections to its cast, right to Anna Berg, and the centre key opens the
     * catalogue of her films, which the stand-in answers for her alias (or id) as the films that name her.
     */
    @Test
    fun aPersonsFilmsOpenFromTheCard() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "card-person"))
        driver.launch("okko://movie?uid=movie-1&type=MOVIE")
        assertTrue("the card's sections: ${driver.visibleTexts()}", driver.visibleTexts().containsAll(listOf("Similar titles", "Collections", "Cast and crew")))
        listOf("DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_RIGHT", "DPAD_CENTER").forEach(driver::press)
        assertTrue("catalogue shown: ${driver.screens()}", CATALOGUE in driver.screens() && CARD !in driver.screens())
        val asked = calls("collection", "GET").last().query["elementId"]
        assertTrue("the person's films asked for: $asked", asked in listOf("person-anna-berg", "anna-berg"))
        val texts = driver.visibleTexts()
        assertTrue("her films listed: $texts", texts.containsAll(listOf("Anna Berg", "Northern Lights", "Paper Kites")) && "The Glass Garden" !in texts)
    }

    /**
     * Northern Lights' Similar titles rail is made before the side menu's width is known; once the
     * margin comes, its first film stands at its title, beside the menu, with the focus on it.
     */
    @Test
    fun theSimilarRailStartsBesideTheMenu() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "card-similar"))
        driver.launch("okko://movie?uid=movie-1&type=MOVIE")
        listOf("DPAD_DOWN", "DPAD_DOWN").forEach(driver::press)
        val film = driver.focus()!!
        val rail = generateSequence(film) { it.parent as? View }.first { it.id == R.id.contentCardTitledListRecycler }
        val title = (rail.parent as View).findViewById<TextView>(R.id.contentCardTitledListTitle)
        fun x(view: View) = IntArray(2).also(view::getLocationOnScreen)[0]
        assertEquals("Similar titles", title.text.toString())
        assertTrue("first film at ${x(film)}, title at ${x(title) + title.paddingStart}", Math.abs(x(film) - x(title) - title.paddingStart) <= 8)
    }

    /** A DOWN pressed while the card still scrolls (as after an earlier key) moves the focus on: to the genre button. */
    @Test
    fun aKeyPressedWhileTheCardScrollsMovesTheFocus() {
        val driver = AppDriver(standIn, File(AppDriver.SCREENS, "card-scrolling"))
        driver.launch("okko://movie?uid=movie-1&type=MOVIE")
        val card = driver.activity.findViewById<RecyclerView>(R.id.contentCardRecycler)
        card.smoothScrollBy(0, 10)
        assertTrue("the card scrolls", card.scrollState != RecyclerView.SCROLL_STATE_IDLE)
        driver.press("DPAD_DOWN")
        assertTrue("focus on the genre button: ${driver.focus()}",
            AppDriver.views(driver.focus()!!).filterIsInstance<TextView>().any { it.text.toString().equals("Drama", ignoreCase = true) })
    }

    private companion object {
        const val CARD = "app.contentcard.presentation.ContentCardFragment"
        const val PLAYER = "app.player.tv.selectors.MoviePlayerFragment"
        const val MY_MOVIES = "app.myMovies.tv.presentation.MyMoviesFragment"
        const val CATALOGUE = "app.tv.catalogue.presentation.CatalogueFragment"
    }
}
