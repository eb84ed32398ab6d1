/*
 * Reacts to a boolean from the secondary navigation view by sending panel state to the settings
 * API channel: true closes the panel, and false opens it only when the view's direction is 17.
 */
package app.settings.menu;

import ru.fenvinor.feature.settings.tv.presentation.menu.SettingsMenuViewModel;
import ru.fenvinor.ui.tv.views.navigationView.SecondaryNavigationView;

import util.channel.ChannelHolder;
import app.ui.visibility.PanelState;
import app.settings.tv.binding.SettingsFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigationStateListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SecondaryNavigationView navigationView;
    public final SettingsMenuFragment owner;

    public NavigationStateListener(SecondaryNavigationView secondaryNavigationView, SettingsMenuFragment settingsMenuFragment, MenuModel menuModel) {
        super(1);
        this.navigationView = secondaryNavigationView;
        this.owner = settingsMenuFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        SettingsMenuViewModel settingsMenuViewModel = this.owner.viewModel;
        // Requires the fragment's late-initialised view model; if it is unset the listener throws
        // and sends nothing.
        if (settingsMenuViewModel != null) {
            // Direction is read before the branch but only consulted when the flag is false.
            int direction = this.navigationView.getDirection();
            if (booleanValue) {
                ChannelHolder holder = settingsMenuViewModel.getDependencies().getSettingsApi();
                holder.offer(PanelState.CLOSED);
            } else if (direction == 17) {
                ChannelHolder holder2 = settingsMenuViewModel.getDependencies().getSettingsApi();
                holder2.offer(PanelState.OPEN);
            }
            return Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
