/*
 * Bundles the transition, rail select and rail paging tracking use cases so callers inject one
 * object.
 */
package ru.fenvinor.sdk.domain.analytics.rail

import ru.fenvinor.sdk.domain.analytics.transition.TrackTransitionEventUseCase
import toothpick.InjectConstructor

@InjectConstructor
internal class HoverRailAnalyticsInteractor(
    val transitionEventUseCase: TrackTransitionEventUseCase,
    val itemSelectUseCase: TrackRailElementSelectUseCase,
    val itemPagingUseCase: TrackRailPagingUseCase,
)
