/*
 * Contract to bind a tagged item, search focus and handle keys.
 */
package app.sport.view;

import android.view.View;

public interface ItemKeyHandler {

    void bindItem(int position,
                  Tag tag);

    View focusSearch(int direction);

    boolean onItemKey(int keyCode);

}
