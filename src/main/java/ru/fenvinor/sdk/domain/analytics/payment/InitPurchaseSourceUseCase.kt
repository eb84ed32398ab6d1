package ru.fenvinor.sdk.domain.analytics.payment

import app.menu.repository.AnalyticsRepository
import toothpick.InjectConstructor

/**
 * Records where a purchase started, as the referer of the analytics events that follow.
 */
@InjectConstructor
class InitPurchaseSourceUseCase(
    private val analytics: AnalyticsRepository
) {
    fun execute(source: String) {
        analytics.trackReferer(source)
    }
}
