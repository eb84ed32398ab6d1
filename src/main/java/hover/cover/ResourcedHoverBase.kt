/*
 * Gives card item hover mappers one resource manager, exposed to subclasses as resources.
 */
package hover.cover

import app.catalogue.hover.CollectionItem
import app.content.item.ContentItem
import app.core.resources.ResourceManager as Marker

abstract class ResourcedHoverBase<TData : CollectionItem, TItem : ContentItem>(
    protected val resources: Marker
) : HoverCardItemMapper<TData, TItem>
