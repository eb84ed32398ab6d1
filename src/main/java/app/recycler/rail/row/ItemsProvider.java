package app.recycler.rail.row;

import java.util.List;

/**
 * Supplies the current item list for a row.
 */
public interface ItemsProvider<T> {
    List<T> getItems();
}
