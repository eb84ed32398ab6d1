package ru.fenvinor.sdk.impl.analytics

import app.analytics.EventMarker
import app.menu.repository.AnalyticsRepository
import toothpick.InjectConstructor

/**
 * Toothpick builds this through its constructor; the class body adds no members, so
 * AnalyticsRepository must need none beyond defaults.
 */
@InjectConstructor
class AnalyticsRepositoryImpl(
    private val analytics: EventMarker
) : AnalyticsRepository
