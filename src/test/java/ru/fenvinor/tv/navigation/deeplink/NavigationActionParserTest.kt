/*
 * Checks how NavigationActionParser.parse turns the link of an ACTION_VIEW intent into a
 * NavigationAction. It runs under Robolectric so that Intent and Uri work on the JVM. Each case
 * passes a link string, or null, through parse and compares the result with the whole expected
 * action, whose first argument is the link itself. Well-formed movie, subscription, mymovies and
 * promocode links give their own actions. Malformed, unknown or foreign links, and a missing link,
 * give EmptyNavigation carrying the link unchanged.
 */
package ru.fenvinor.tv.navigation.deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.content.card2.DeepLinkTarget
import app.navigation.action.NavigationAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.fenvinor.sdk.domain.entity.ElementType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationActionParserTest {

    /**
     * A null link gives an intent with no data, which the last test expects to parse to
     * EmptyNavigation(null).
     */
    private fun parse(link: String?) =
        NavigationActionParser.parse(Intent(Intent.ACTION_VIEW, link?.let(Uri::parse)))

    @Test
    fun movieLinksOfTheChannelsOpenTheCardAndThePlayerOnlyWhenAsked() {
        val watchNext = "okko://movie?uid=7&type=SERIAL&extraElementToPlay=42&extraPlayVideo=true"
        assertEquals(
            NavigationAction.MovieDetailsNavigation(watchNext, "7", ElementType.SERIAL, "42", true),
            parse(watchNext)
        )
        // The type may be written in lower case: "movie" is expected to give ElementType.MOVIE.
        // extraPlayVideo=false gives false, so only the card opens.
        val preview = "okko://movie?uid=5&type=movie&extraElementToPlay=5&extraPlayVideo=false"
        assertEquals(
            NavigationAction.MovieDetailsNavigation(preview, "5", ElementType.MOVIE, "5", false),
            parse(preview)
        )
    }

    @Test
    fun elementTabAndPromocodeLinks() {
        val subscription = "okko://subscription?uid=s1"
        // Only the element's id and type are compared, so the other fields of the built element
        // don't affect this test.
        val action = parse(subscription) as NavigationAction.ElementNavigation
        assertEquals("s1" to ElementType.SUBSCRIPTION, action.element.id to action.element.type)
        assertEquals(
            NavigationAction.MainScreenCollectionNavigation("okko://mymovies", DeepLinkTarget.MY_MOVIES),
            parse("okko://mymovies")
        )
        assertEquals(
            NavigationAction.PromocodeNavigation("okko://promocode?code=ABC", "ABC"),
            parse("okko://promocode?code=ABC")
        )
    }

    @Test
    fun malformedOrForeignLinksStartTheAppAsUsualAndKeepTheLink() {
        // These links must all fall back: a missing uid, an unknown type, the collection and
        // unknown hosts, a subscription without uid, no host, an opaque okko: link without // and
        // a foreign scheme.
        listOf(
            "okko://movie?type=MOVIE",
            "okko://movie?uid=1&type=nonsense",
            "okko://collection?uid=1",
            "okko://subscription",
            "okko://unknown",
            "okko://",
            "okko:movie?uid=1&type=MOVIE",
            "https://example.org/movie?uid=1&type=MOVIE",
        ).forEach { assertEquals(NavigationAction.EmptyNavigation(it), parse(it)) }
        assertEquals(NavigationAction.EmptyNavigation(null), parse(null))
    }
}
