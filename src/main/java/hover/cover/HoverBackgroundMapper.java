/*
 * Declares one conversion: a collection item of one type becomes an item container that wraps a
 * background.
 */
package hover.cover;

import app.catalogue.hover.CollectionItem;
import app.content.item.Background;
import app.content.item.ItemContainer;

public interface HoverBackgroundMapper<THoverData extends CollectionItem, TBackgroundItem extends Background> {
    ItemContainer<TBackgroundItem> mapToBackground(THoverData hoverData);
}
