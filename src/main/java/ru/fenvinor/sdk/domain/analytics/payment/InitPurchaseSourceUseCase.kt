package ru.fenvinor.sdk.domain.analytics.payment

import app.menu.repository.AnalyticsRepository
import toothpick.InjectConstructor

/**
 * Holds an analytics repository but declares no members, so injecting it has no effect on
 * tracking.
 */
@InjectConstructor
class InitPurchaseSourceUseCase(
    private val analytics: AnalyticsRepository
)
