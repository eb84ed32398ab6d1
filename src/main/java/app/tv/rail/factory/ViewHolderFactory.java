/*
 * Contract that turns a HoverCollection into an ItemList of ContentItem.
 */
package app.tv.rail.factory;

import app.catalogue.hover.HoverCollection;
import app.content.item.ContentItem;
import app.ui.list.ItemList;

public interface ViewHolderFactory {
    ItemList<ContentItem> createViewHolder(HoverCollection hoverCollection);
}
