/*
 * Confirms an unbind from UnbindCardDialog. Kind 0 goes through the subscription unbind use case
 * and kind 1 through the promocode unbind use case. Both read the card id held by the dialog, pass
 * it to the use case's repository, close the dialog and return Unit.
 */
package unnamed;

import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.UnbindCardDialogViewModel;

import app.client.feature.activation.phone.domain.api.UnbindPromocodeUseCase;
import app.client.feature.activation.phone.domain.api.UnbindSubscriptionUseCase;
import app.settings.tv.binding.SettingsFeature;
import addphone.ui.UnbindCardDialog;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnbindCardAction extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            UnbindCardDialog unbindCardDialog = (UnbindCardDialog) this.owner;
            // viewModel is a late-initialised property. If it was never set, the call ends at the
            // throw below without unbinding or closing.
            UnbindCardDialogViewModel unbindCardDialogViewModel = unbindCardDialog.viewModel;
            if (unbindCardDialogViewModel != null) {
                // The card id comes from the dialog's delegated property at index 1. A null id
                // fails the parameter check on the next line, before any unbind.
                String creditCardId = (String) unbindCardDialog.creditCardIdDelegate.getValue(unbindCardDialog, UnbindCardDialog.delegatedProperties[1]);
                Intrinsics.checkNotNullParameter(creditCardId, "creditCardId");
                ((UnbindSubscriptionUseCase) ((Lazy) ((SettingsFeature) unbindCardDialogViewModel.settingsFeature).unbindSubscriptionUseCase).getValue()).repository.unbind(creditCardId);
                ((UnbindCardDialog) this.owner).close(false, false);
                return Unit.INSTANCE;
            }
            // Reached only when viewModel is unset; it throws an
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (i == 1) {
            UnbindCardDialog unbindCardDialog2 = (UnbindCardDialog) this.owner;
            UnbindCardDialogViewModel unbindCardDialogViewModel2 = unbindCardDialog2.viewModel;
            if (unbindCardDialogViewModel2 != null) {
                // Same steps as kind 0, differing only in which use case receives the card id.
                String creditCardId2 = (String) unbindCardDialog2.creditCardIdDelegate.getValue(unbindCardDialog2, UnbindCardDialog.delegatedProperties[1]);
                Intrinsics.checkNotNullParameter(creditCardId2, "creditCardId");
                ((UnbindPromocodeUseCase) ((Lazy) ((SettingsFeature) unbindCardDialogViewModel2.settingsFeature).unbindPromocodeUseCase).getValue()).repository.unbind(creditCardId2);
                ((UnbindCardDialog) this.owner).close(false, false);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }

    public UnbindCardAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }
}
