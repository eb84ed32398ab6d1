/*
 * Checks the two serializers of ContentLanguage: UnknownDefaultSerializer decodes an unrecognized
 * code as UNKNOWN and a known code as its constant. SafeSerializer decodes a list and drops the
 * entries it does not recognize.
 */
package ru.fenvinor.sdk.domain.entity

import android.app.Application
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentLanguageTest {

    @Test
    fun unknownLanguageDecodesAsUnknownAndIsDroppedFromLists() {
        assertEquals(ContentLanguage.UNKNOWN, Json.decodeFromString(ContentLanguage.UnknownDefaultSerializer, "\"xx\""))
        assertEquals(ContentLanguage.KAZ, Json.decodeFromString(ContentLanguage.UnknownDefaultSerializer, "\"kaz\""))
        // "xx" is dropped from between rus and none, so three entries decode to two, in their
        // order.
        assertEquals(
            listOf(ContentLanguage.RUS, ContentLanguage.NONE),
            Json.decodeFromString(ContentLanguage.SafeSerializer, "[\"rus\",\"xx\",\"none\"]"),
        )
    }
}
