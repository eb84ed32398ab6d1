/*
 * Two-argument callback that forwards a selected index to the fragment's view model via
 * onItemSelected; the boolean argument is unboxed but otherwise ignored.
 */
package app.settings.menu;

import ru.fenvinor.feature.settings.tv.presentation.menu.SettingsMenuViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MenuSelectionHandler extends Lambda<Unit> implements Function2<Integer, Boolean, Unit> {
    public final SettingsMenuFragment owner;

    public MenuSelectionHandler(SettingsMenuFragment settingsMenuFragment, MenuModel menuModel) {
        super(2);
        this.owner = settingsMenuFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Integer num, Boolean bool) {
        // Both arguments are unboxed, so a null index or flag throws NullPointerException.
        int intValue = num.intValue();
        bool.booleanValue();
        SettingsMenuViewModel settingsMenuViewModel = this.owner.viewModel;
        // The view model is late-initialised on the fragment; calling this before it is set throws
        // rather than selecting.
        if (settingsMenuViewModel != null) {
            settingsMenuViewModel.onItemSelected(intValue);
            return Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
