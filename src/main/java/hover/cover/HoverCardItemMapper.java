/*
 * Declares a single conversion from a collection item into the content item a card shows.
 */
package hover.cover;

import app.catalogue.hover.CollectionItem;
import app.content.item.ContentItem;

public interface HoverCardItemMapper<TData extends CollectionItem, TCardItem extends ContentItem> {
    TCardItem mapToCardItem(TData data);
}
