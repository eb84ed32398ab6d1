/*
 * Checks GetLiveEventStateUseCase against a fixed current time of 1_000. Each state carries one of
 * its inputs: Finished carries the end, while Continues and NotStarted carry the start.
 */
package ru.fenvinor.sdk.domain.usecase.content

import android.app.Application
import app.catalogue.state.WatchState
import app.menu.repository.preferences.SubscriptionStatusRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetLiveEventStateUseCaseTest {

    private val now = 1_000L

    /**
     * The fake answers only the time; its other methods throw.
     */
    private val useCase = GetLiveEventStateUseCase(object : SubscriptionStatusRepository {
        override fun getStringValue(key: String) = error("not used")
        override fun getLongValue() = now
        override fun clearSession() = error("not used")
    })

    @Test
    fun eventIsFinishedGoingOnOrNotStartedAgainstTheServerTime() {
        // With no start and an end before now, the event is finished and the state holds the end.
        assertEquals(WatchState.Finished(999), useCase.getLiveEventState(null, 999))
        // Both bounds count as going on.
        assertEquals(WatchState.Continues(500), useCase.getLiveEventState(500, 1_000))
        assertEquals(WatchState.Continues(1_000), useCase.getLiveEventState(1_000, 2_000))
        // A start after now gives NotStarted, even though the end is unknown.
        assertEquals(WatchState.NotStarted(1_001), useCase.getLiveEventState(1_001, null))
        // Started with no end known: no state.
        assertNull(useCase.getLiveEventState(500, null))
    }
}
