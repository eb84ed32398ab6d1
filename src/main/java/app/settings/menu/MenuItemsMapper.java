package app.settings.menu;

import java.util.List;

import p3.q.a0;

import app.client.common.views.navigation.items.NavigationItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Rebuilds the current menu model with the same items and a new selected position; it yields null
 * while the live data holds no value.
 */
public final class MenuItemsMapper extends Lambda implements Function1<a0<MenuModel>, MenuModel> {
    public final int $position;

    public MenuItemsMapper(int i) {
        super(1);
        this.$position = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public MenuModel invoke(a0<MenuModel> liveData) {
        MenuModel menuModel;
        a0<MenuModel> source = liveData;
        t3.u.c.m.e(source, "$receiver");
        MenuModel current = source.d();
        if (current != null) {
            int i = this.$position;
            List<NavigationItem> items = current.items;
            t3.u.c.m.e(items, "items");
            // A new model is built rather than the old one changed, so observers see a new value
            // even though the items are unchanged.
            menuModel = new MenuModel(items, i);
        } else {
            menuModel = null;
        }
        return menuModel;
    }
}
