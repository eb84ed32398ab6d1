/*
 * Coroutine step of the send-SMS coroutine that marks the phone held by the parent as not verified
 * in the view model's phone checker. create and invoke each build a fresh instance sharing the
 * same parent, and invokeSuspend does its work without suspending.
 */
package app.login.entercode;

import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.SendSmsCoroutine;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.fenvinor.feature.login.tv.presentation.LoginViewModel$checkAndSendSmsToPhone$1$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckAndSendSmsPhoneJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final SendSmsCoroutine parent;

    public CheckAndSendSmsPhoneJob(SendSmsCoroutine sendSmsCoroutine, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.parent = sendSmsCoroutine;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CheckAndSendSmsPhoneJob(this.parent, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The incoming value is ignored; the step reads only the parent.
        return ((CheckAndSendSmsPhoneJob) create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure, before any state is touched.
        kotlin.ResultKt.throwOnFailure(result);
        this.parent.viewModel.phoneChecker.setVerified(this.parent.phone, false);
        return kotlin.Unit.INSTANCE;
    }
}
