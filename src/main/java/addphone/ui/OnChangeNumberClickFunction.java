/*
 * Wraps a view model's change-number action as a no-argument function object, so it can be passed
 * wherever a Function0 is expected; invoking it completes the send-result state and then offers a
 * Loading result to the dialogs callback.
 */
package addphone.ui;

import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneCheckCodeViewModel;

import settings.payments.phone.result.PhoneChangeResult;

import app.view.extensions.CommonExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnChangeNumberClickFunction extends FunctionReferenceImpl implements Function0 {
    public OnChangeNumberClickFunction(AddPhoneCheckCodeViewModel addPhoneCheckCodeViewModel) {
        super(0, addPhoneCheckCodeViewModel, AddPhoneCheckCodeViewModel.class, "onChangeNumberClick", "onChangeNumberClick()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        AddPhoneCheckCodeViewModel addPhoneCheckCodeViewModel = (AddPhoneCheckCodeViewModel) this.receiver;
        CommonExtensionsKt.completeState(addPhoneCheckCodeViewModel.sendResult);
        // Runs after completeState, so sendResult is already completed when the Loading result is
        // offered.
        addPhoneCheckCodeViewModel.dialogsCallback.offer(PhoneChangeResult.Loading.INSTANCE);
        return Unit.INSTANCE;
    }
}
