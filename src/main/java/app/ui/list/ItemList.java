package app.ui.list;

import java.util.List;

import app.recycler.rail.row.ItemsProvider;

/**
 * This interface represents an abstraction over a collection of items
 * identified by an id.
 *
 * @param <TItem> Item type this list is holding.
 * @see ItemsProvider
 */
public interface ItemList<TItem> extends ItemsProvider<TItem> {
    /**
     * Id that identifies this list among others.
     */
    String getId();

    /**
     * Returns an ItemList, so calls can be chained.
     */
    ItemList<TItem> setItems(List<? extends TItem> items);
}
