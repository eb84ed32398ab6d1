/*
 * Send step of the send-SMS coroutine: it takes the entered phone text as its argument, stores its
 * digits as the view model's current entered phone, and returns the result of asking the send-code
 * repository to send an SMS to that number. create copies the argument into the phone field of a
 * new instance, which invokeSuspend then reads.
 */
package app.login.entercode;

import ru.fenvinor.feature.login.tv.presentation.LoginViewModel;
import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.SendSmsCoroutine;
import ru.fenvinor.sdk.data.repository.SendCodeRepositoryImpl;

import app.view.extensions.CommonExtensionsKt;
import app.menu.repository.LoginContentSource;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.fenvinor.feature.login.tv.presentation.LoginViewModel$checkAndSendSmsToPhone$1$2", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendSmsCodeStep extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    // Filled by create with the value passed to invoke; it is cast to String when the step runs.
    public Object phone;
    public final SendSmsCoroutine parent;

    public SendSmsCodeStep(SendSmsCoroutine sendSmsCoroutine, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.parent = sendSmsCoroutine;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        SendSmsCodeStep sendSmsCodeStep = new SendSmsCodeStep(this.parent, completion);
        sendSmsCodeStep.phone = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) sendSmsCodeStep;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SendSmsCodeStep) create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        String str = (String) this.phone;
        // The digits are written here before they are read back a few lines below.
        this.parent.viewModel.currentEnteredPhone.setValue(CommonExtensionsKt.onlyDigits(str));
        LoginViewModel viewModel = this.parent.viewModel;
        LoginContentSource sendCodeRepository = viewModel.sendCodeRepository;
        // Falls back to the digits of the raw input when no phone is stored
        String enteredPhone = viewModel.currentEnteredPhone.getValue();
        if (enteredPhone == null) {
            enteredPhone = CommonExtensionsKt.onlyDigits(str);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(enteredPhone, "currentEnteredPhone.value ?: phone.onlyDigits()");
        // The repository is cast to SendCodeRepositoryImpl and called with the flag false. The
        // repository's result is returned as this step's result, not Unit.
        return ((SendCodeRepositoryImpl) sendCodeRepository).sendSms(enteredPhone, false);
    }
}
