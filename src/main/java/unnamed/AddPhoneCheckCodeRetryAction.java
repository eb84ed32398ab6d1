/*
 * Runs one of two actions from the add-phone check-code error dialog, chosen by kind. Kind 0
 * dismisses the dialog and posts Loading to the view model's dialogs callback. Kind 1 dismisses it
 * and posts PhoneUpdated with the activation phone to that callback's channel. Both read the
 * dialog's late-initialised viewModel, so they must run after it has been set.
 */
package unnamed;

import util.channel.ChannelHolder;
import app.activation.ActivationState;
import addphone.ui.AddPhoneCheckCodeErrorDialog;
import settings.payments.phone.result.Loading;
import settings.payments.phone.result.PhoneUpdated;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneCheckCodeErrorViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AddPhoneCheckCodeRetryAction extends Lambda implements Function0 {
    public final int kind;
    public final Object fragment;

    public AddPhoneCheckCodeRetryAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            ((AddPhoneCheckCodeErrorDialog) this.fragment).dismiss();
            AddPhoneCheckCodeErrorViewModel viewModel = ((AddPhoneCheckCodeErrorDialog) this.fragment).viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            ChannelHolder channelHolder = viewModel.dialogsCallback;
            ActivationState type = viewModel.type;
            if (type == null) {
                Intrinsics.throwUninitializedPropertyAccessException("type");
                throw null;
            }
            String phone = type.getPhone();
            if (phone == null) {
                // A missing phone becomes an empty string, so PhoneUpdated always receives a
                // non-null phone.
                phone = "";
            }
            channelHolder.channel.offer(new PhoneUpdated(phone, true));
            return unit;
        }
        ((AddPhoneCheckCodeErrorDialog) this.fragment).dismiss();
        AddPhoneCheckCodeErrorViewModel viewModel = ((AddPhoneCheckCodeErrorDialog) this.fragment).viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.dialogsCallback.offer(Loading.INSTANCE);
        return unit;
    }
}
