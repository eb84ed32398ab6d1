package ru.fenvinor.sdk.impl.analytics.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Event info is keyed by name; each EldarenEventInfo carries its own common map besides this
 * outer one.
 */
@Serializable
data class EldarenEventsCommon(
    val common: Map<String, @Contextual Any>,
    val events: Map<String, EldarenEventInfo>
)
