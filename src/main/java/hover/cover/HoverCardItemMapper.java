package hover.cover;

import app.catalogue.hover.CollectionItem;
import app.client.ui.tv.hover.rail.cell.delegate.items.HoverCardItem;

/**
 * Turns one collection item into the card item shown in the hover rail.
 */
public interface HoverCardItemMapper<TData extends CollectionItem, TCardItem extends HoverCardItem> {
    TCardItem mapToCardItem(TData data);
}
