/*
 * Gives background hover mappers one resource manager that subclasses read through the protected
 * resources property.
 */
package hover.cover

import app.catalogue.hover.CollectionItem
import app.content.item.Background
import app.core.resources.ResourceManager as Marker

abstract class ResourcedBackgroundHoverBase<THoverData : CollectionItem, TBackgroundItem : Background>(
    protected val resources: Marker
) : HoverBackgroundMapper<THoverData, TBackgroundItem>
