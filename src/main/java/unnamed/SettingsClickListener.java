/*
 * Handles three buttons on the account settings screen, with the branch choosing which one. Branch
 * 0 opens the QR code screen for connecting a device, branch 1 starts a phone number change, and
 * branch 2 shows the logout confirmation dialog. Each branch reads what it needs from the fragment
 * at click time. Branch 2 needs the fragment attached, for getString and for its child fragment
 * manager.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import app.activation.ActivationState;
import app.settings.tv.binding.SettingsFeature;
import app.tv.settings.account.SettingsAccountFragment;
import app.settings.logout.LogoutConfirmDialog;
import kotlin.jvm.internal.Intrinsics;
import ru.fenvinor.feature.settings.tv.presentation.account.PhoneNumberChangePerformer;

import tv.fenvinor.androidtv.R;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * 0, 1 or 2; any other value throws NullPointerException on click.
     */
    public final int branch;
    public final Object fragment;

    public SettingsClickListener(int branch, Object obj) {
        this.branch = branch;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.branch;
        if (i == 0) {
            ((SettingsFeature) SettingsAccountFragment.getViewModel((SettingsAccountFragment) this.fragment).feature).sharedStateLazy.get().deviceConnectNavigation.showQrCodeScreen();
        } else if (i == 1) {
            PhoneNumberChangePerformer performer = SettingsAccountFragment.getViewModel((SettingsAccountFragment) this.fragment).changePerformer;
            // Posts an ActivatePhone state with the number currently held (possibly null) and
            // false, for observers of the change events to act on.
            performer.getChangeEvents().setValue(new ActivationState.ActivatePhone(performer.getPhoneNumberLive().getValue(), false));
        } else if (i == 2) {
            String title = ((SettingsAccountFragment) this.fragment).getString(R.string.settings_logout_dialog_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.settings_logout_dialog_title)");
            String description = ((SettingsAccountFragment) this.fragment).getString(R.string.settings_logout_are_you_sure);
            Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.settings_logout_are_you_sure)");
            Objects.requireNonNull(LogoutConfirmDialog.Companion);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            // The title and description are set on the new dialog before show, and the child
            // fragment manager ties the dialog to this fragment.
            LogoutConfirmDialog logoutConfirmDialog = new LogoutConfirmDialog();
            logoutConfirmDialog.setTitle(title);
            logoutConfirmDialog.setDescription(description);
            FragmentManager childFragmentManager = ((SettingsAccountFragment) this.fragment).getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            logoutConfirmDialog.show(childFragmentManager);
        } else {
            throw null;
        }
    }
}
