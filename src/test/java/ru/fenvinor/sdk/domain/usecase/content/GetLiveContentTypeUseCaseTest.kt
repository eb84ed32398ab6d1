/*
 * Checks how GetLiveContentTypeUseCase classifies a start and an end against the current time,
 * which the repository's getLongValue fixes at 1_000.
 */
package ru.fenvinor.sdk.domain.usecase.content

import android.app.Application
import app.menu.repository.preferences.SubscriptionStatusRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.fenvinor.sdk.domain.entity.LiveContentType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetLiveContentTypeUseCaseTest {

    /**
     * Only getLongValue is answered; the other methods throw, so a call to them fails the test.
     */
    private val useCase = GetLiveContentTypeUseCase(object : SubscriptionStatusRepository {
        override fun getStringValue(key: String) = error("not used")
        override fun getLongValue() = 1_000L
        override fun clearSession() = error("not used")
    })

    @Test
    fun onAirWithinInclusiveBoundsPreviewBeforeStartNothingAfterEnd() {
        assertEquals(LiveContentType.LIVE_ON_AIR, useCase.getLiveContentType(1_000, 2_000))
        // Here now equals the end, so the end bound is inclusive too.
        assertEquals(LiveContentType.LIVE_ON_AIR, useCase.getLiveContentType(500, 1_000))
        // A start after now gives PREVIEW even with no end.
        assertEquals(LiveContentType.PREVIEW, useCase.getLiveContentType(1_001, null))
        // An end of 999, before now, yields no type.
        assertNull(useCase.getLiveContentType(500, 999))
    }
}
