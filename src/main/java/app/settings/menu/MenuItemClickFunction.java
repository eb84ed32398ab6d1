/*
 * Function reference bound to a settings menu view model that looks up the clicked item by index
 * and, when its alias is the promo-code screen name, completes the view model's message events.
 */
package app.settings.menu;

import java.util.List;

import ru.fenvinor.feature.settings.tv.presentation.menu.SettingsMenuViewModel;

import app.view.extensions.CommonExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public MenuItemClickFunction(SettingsMenuViewModel settingsMenuViewModel) {
        super(1, settingsMenuViewModel, SettingsMenuViewModel.class, "onItemClicked", "onItemClicked(I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Object numObject) {
        Integer num = (Integer) numObject;
        String str;
        MenuItem menuItem;
        int intValue = num.intValue();
        SettingsMenuViewModel settingsMenuViewModel = (SettingsMenuViewModel) this.receiver;
        List<MenuItem> items = settingsMenuViewModel.menuItems.getValue();
        // A null item list or null item gives a null alias; an index outside the list still throws
        // from get.
        if (items == null || (menuItem = items.get(intValue)) == null) {
            str = null;
        } else {
            str = menuItem.getAlias();
        }
        // Any other alias, or null, makes the click a no-op here.
        if (Intrinsics.areEqual(str, "PROMOCODE_SCREEN_NAME")) {
            CommonExtensionsKt.completeState(settingsMenuViewModel.getMessageEvents());
        }
        return Unit.INSTANCE;
    }
}
