/*
 * Maps an event window to a watch state, using the repository's long value as the current time.
 * The checks run in order with finished first, so a passed end wins even when the start is null.
 */
package ru.fenvinor.sdk.domain.usecase.content

import toothpick.InjectConstructor
import app.catalogue.state.WatchState
import app.menu.repository.preferences.SubscriptionStatusRepository

@InjectConstructor
class GetLiveEventStateUseCase(
    private val globalPreferencesRepository: SubscriptionStatusRepository
) {

    fun getLiveEventState(
        worldFeedStartDateMs: Long?,
        worldFeedEndDateMs: Long?
    ): WatchState? {
        val currentTime = globalPreferencesRepository.getLongValue()
        // Finished means strictly after the end; at exactly the end the event still counts as
        // continuing.
        return if (worldFeedEndDateMs != null && currentTime > worldFeedEndDateMs) {
            WatchState.Finished(worldFeedEndDateMs)
        } else {
            if (worldFeedStartDateMs != null
                && worldFeedEndDateMs != null
                && worldFeedStartDateMs <= currentTime
                && worldFeedEndDateMs >= currentTime
            ) {
                WatchState.Continues(worldFeedStartDateMs)
            } else {
                // Example with start 1000 and end 2000: now 500 gives NotStarted(1000), 1500 gives
                // Continues(1000), 2001 gives Finished(2000).
                if (worldFeedStartDateMs != null && currentTime < worldFeedStartDateMs) {
                    WatchState.NotStarted(worldFeedStartDateMs)
                } else null
            }
        }
    }
}
