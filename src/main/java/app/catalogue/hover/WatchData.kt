/*
 * Holds the optional Trailer that watch card items carry as watchData.
 */
package app.catalogue.hover

import ru.fenvinor.sdk.domain.entity.Trailer

data class WatchData(
    val trailer: Trailer?
)
