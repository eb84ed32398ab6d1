/*
 * Classifies an event window against the repository's long value, which is used as the current
 * time. The result is LIVE_ON_AIR inside both bounds, inclusive. It is PREVIEW before a known
 * start, even when the end is null. Otherwise it is null.
 */
package ru.fenvinor.sdk.domain.usecase.content

import ru.fenvinor.sdk.domain.entity.LiveContentType
import toothpick.InjectConstructor
import app.menu.repository.preferences.SubscriptionStatusRepository

/**
 * Use case для получения типа онлайн просмотра
 */
@InjectConstructor
class GetLiveContentTypeUseCase(
    private val globalPreferencesRepository: SubscriptionStatusRepository
) {

    fun getLiveContentType(
        worldFeedStartDateMs: Long?,
        worldFeedEndDateMs: Long?
    ): LiveContentType? {
        val currentTime = globalPreferencesRepository.getLongValue()
        if (worldFeedStartDateMs != null
            && worldFeedEndDateMs != null
            && worldFeedStartDateMs <= currentTime
            && worldFeedEndDateMs >= currentTime
        ) {
            return LiveContentType.LIVE_ON_AIR
        }
        // Example: start 1000, end 2000, now 500 gives PREVIEW; now 2500, or a null start, gives
        // null.
        return if (worldFeedStartDateMs != null && currentTime < worldFeedStartDateMs) {
            LiveContentType.PREVIEW
        } else null
    }
}
