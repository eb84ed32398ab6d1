/*
 * Observer that starts a logout through the fragment's view model's logout performer on every
 * change, whatever the Boolean value is.
 */
package app.settings.logout;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.settings.tv.presentation.logout.SettingsLogoutViewModel;

public final class LogoutStateObserver<T> implements Observer {
    public final SettingsLogoutFragment owner;

    public LogoutStateObserver(SettingsLogoutFragment settingsLogoutFragment) {
        this.owner = settingsLogoutFragment;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        SettingsLogoutViewModel settingsLogoutViewModel = this.owner.viewModel;
        // viewModel is a late-initialized property, so a change arriving before the fragment
        // assigns it throws UninitializedPropertyAccessException instead of logging out.
        if (settingsLogoutViewModel != null) {
            settingsLogoutViewModel.getLogoutPerformer().logOut();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
