package ru.fenvinor.channels

import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.media.tv.TvContract
import android.net.Uri
import android.webkit.WebView
import backend.BackendStandIn
import backend.billing
import backend.stopMedia
import java.io.File
import app.navigation.action.NavigationAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.tv.app.AppDriver
import ru.fenvinor.tv.app.TvApp
import ru.fenvinor.tv.navigation.deeplink.NavigationActionParser

/**
 * The launcher's rows that ChannelsManagerImpl writes into TvContract's tables (Robolectric's content
 * resolver stands in for the launcher's provider): each program carries a link that the app's own
 * parser reads back as the card of the element, an episode as its parent (its season, whose card
 * is its serial's) with the episode to play.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelsManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val manager = ChannelsManagerImpl(context)

    private fun inserted(table: Uri): List<ContentValues> =
        shadowOf(context.contentResolver).insertStatements.filter { it.uri == table }.map { it.contentValues }

    private fun link(values: ContentValues) =
        NavigationActionParser.parse(Uri.parse(values.getAsString(TvContract.PreviewPrograms.COLUMN_INTENT_URI)))

    @Test
    fun watchNextRowsOpenTheCardAndAnEpisodeOpensItsSerial() {
        // An episode as the stand-in's prepareplayback gives it: inside its season, inside Harbour Town.
        val serial = ElementResponse(id = "serial-1", type = ElementType.SERIAL, name = "Harbour Town")
        val season = ElementResponse(id = "serial-1-s1", type = ElementType.SEASON, parent = ElementRelationResponse(serial))
        val episode = ElementResponse(id = "serial-1-s1e2", type = ElementType.EPISODE, name = "Low Tide", parent = ElementRelationResponse(season))
        val movie = ElementResponse(id = "movie-5", type = ElementType.MOVIE, name = "Movie")

        assertTrue(manager.getPosition(episode, 60_000, 3_600_000) > 0)
        assertTrue(manager.getWatchedPosition(movie) > 0)

        val rows = inserted(TvContract.WatchNextPrograms.CONTENT_URI)
        assertEquals(listOf("serial-1-s1e2", "movie-5"), rows.map { it.getAsString("content_id") })
        assertEquals(
            NavigationAction.MovieDetailsNavigation(rows[0].getAsString(TvContract.WatchNextPrograms.COLUMN_INTENT_URI), "serial-1-s1", ElementType.SERIAL, "serial-1-s1e2", true),
            link(rows[0])
        )
        assertEquals(60_000, rows[0].getAsInteger(TvContract.WatchNextPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS))
        val movieLink = link(rows[1]) as NavigationAction.MovieDetailsNavigation
        assertEquals("movie-5" to ElementType.MOVIE, movieLink.movieId to movieLink.movieType)
    }

    @Test
    fun previewProgramsOfTheDefaultChannelOpenTheCardWithoutPlaying() {
        val channelId = manager.getCurrentElementId()
        assertTrue("channel row: ${inserted(TvContract.Channels.CONTENT_URI)}", channelId > 0)
        assertEquals(TvContract.Channels.TYPE_PREVIEW, inserted(TvContract.Channels.CONTENT_URI).single().getAsString(TvContract.Channels.COLUMN_TYPE))

        manager.setWatchedPosition(channelId, ElementResponse(id = "movie-9", type = ElementType.MOVIE, name = "Nine"))
        val program = inserted(TvContract.PreviewPrograms.CONTENT_URI).single()
        assertEquals(channelId, program.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID))
        val action = link(program) as NavigationAction.MovieDetailsNavigation
        assertEquals(Triple("movie-9", ElementType.MOVIE, false), Triple(action.movieId, action.movieType, action.autoPlay))
    }

    /**
     * The default channel as the app fills it: a free movie watched joins the recommendations; a
     * purchase that the test pays reloads the showcase, whose load puts the recommendations on the
     * channel as preview programs. (The movie bought is one that no other test buys: a bought movie
     * stays bought for the tests that run after in the same process.)
     */
    @Test
    @Config(application = TvApp::class, qualifiers = "w960dp-h540dp-land-television-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPurchaseThatTheTestPaysFillsTheDefaultChannel() {
        val standIn = BackendStandIn().start()
        try {
            fun paid(name: String) = standIn.calls.filter { it.path.contains("/$name/") && it.status == 200 }
            fun programs() = inserted(TvContract.PreviewPrograms.CONTENT_URI).map { it.getAsString("content_id") }
            val driver = AppDriver(standIn, File(AppDriver.SCREENS, "channel"))
            driver.launch("okko://movie?uid=card-movie-2&type=MOVIE")
            driver.pressButton("contentCardCinemaPrimaryButton")
            driver.press("BACK")
            // A movie on sale, by a link to the running app, bought by card.
            driver.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("okko://movie?uid=card-movie-5&type=MOVIE")))
            driver.settle()
            driver.pressButton("contentCardCinemaPrimaryButton")
            driver.press("DPAD_CENTER")
            driver.press("DPAD_CENTER")
            assertTrue("nothing on the channel before the purchase: ${programs()}", programs().isEmpty())
            assertTrue(standIn.billing.pay(standIn.billing.payments.single().token))
            val page = driver.activity.findViewById<WebView>(
                driver.activity.resources.getIdentifier("paymentNewCardWebView", "id", driver.activity.packageName))
            page.webViewClient.onPageStarted(page, paid("paymentmethod").single().query.getValue("successUrl"), null)
            driver.awaitUntil { programs().isNotEmpty() }
            assertEquals("bought: ${standIn.calls}", 1, paid("dopurchase").size)
            assertEquals("the watched free movie on the channel", listOf("card-movie-2"), programs())
        } finally {
            standIn.stop()
            standIn.stopMedia()
            AppDriver.reset()
        }
    }
}
