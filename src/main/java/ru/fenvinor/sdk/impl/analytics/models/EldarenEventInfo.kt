/*
 * Serializable event payload of common and per-item maps; its Any values need contextual
 * serializers.
 */
package ru.fenvinor.sdk.impl.analytics.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class EldarenEventInfo(
    val common: Map<String, @Contextual Any>,
    val data: List<Map<String, @Contextual Any>>
)
