/*
 * Produces a new menu model from the one held in a LiveData, keeping its items and replacing the
 * position with the one captured at construction.
 */
package app.settings.menu;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import app.ui.navigation.model.SecondaryNavigationViewItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MenuItemsMapper extends Lambda<MenuModel> implements Function1<MutableLiveData<MenuModel>, MenuModel> {
    public final int $position;

    public MenuItemsMapper(int i) {
        super(1);
        this.$position = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public MenuModel invoke(MutableLiveData<MenuModel> liveData) {
        MenuModel menuModel;
        MutableLiveData<MenuModel> source = liveData;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "$receiver");
        MenuModel current = source.getValue();
        // An empty LiveData yields null instead of a model, so callers must handle a missing
        // result.
        if (current != null) {
            int i = this.$position;
            List<SecondaryNavigationViewItem> items = current.items;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
            // For example, a captured 3 yields new MenuModel(items, 3) carrying the current
            // model's items.
            menuModel = new MenuModel(items, i);
        } else {
            menuModel = null;
        }
        return menuModel;
    }
}
