/*
 * Rail entry for live content whose status and label are mutable, so an existing item can be
 * updated in place.
 */
package app.rail.items

import app.sport.model.Identifiable
import ru.fenvinor.sdk.domain.entity.LiveContentType

class LiveContentItem(
    override val id: String,
    val name: String,
    val alias: String?,
    var status: String,
    val coverUrl: String,
    var label: LiveContentType?,
    val hasHighFps: Boolean
) : CatalogueItemBase(), Identifiable<LiveContentItem>
