/*
 * Error step of the send-SMS coroutine: given a flow collector and the thrown exception, it stores
 * a SendSmsError for the phone held by the parent as the view model's loadError and puts the phone
 * state into the error state with the exception. Each invoke builds a new instance holding the
 * exception and runs it at once.
 */
package app.login.entercode;

import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.LoginState;
import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.SendSmsCoroutine;

import kotlin.jvm.functions.Function3;

import app.view.extensions.CommonExtensionsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.fenvinor.feature.login.tv.presentation.LoginViewModel$checkAndSendSmsToPhone$1$3", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendSmsErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function3 {
    // Set only on the instance built in invoke, just before invokeSuspend reads it.
    public Object error;
    public final SendSmsCoroutine parent;

    public SendSmsErrorHandler(SendSmsCoroutine sendSmsCoroutine, kotlin.coroutines.Continuation completion) {
        super(3, completion);
        this.parent = sendSmsCoroutine;
    }

    @Override
    public final Object invoke(Object collector, Object exception, Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlinx.coroutines.flow.FlowCollector) collector, "$this$create");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) exception, "exception");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "continuation");
        SendSmsErrorHandler sendSmsErrorHandler = new SendSmsErrorHandler(this.parent, completion);
        sendSmsErrorHandler.error = (Throwable) exception;
        return sendSmsErrorHandler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Throwable throwable = (Throwable) this.error;
        this.parent.viewModel.loadError = new LoginState.SendSmsError(this.parent.phone);
        // Here the phone state, not the code state, receives the error, after loadError is set.
        CommonExtensionsKt.errorState(this.parent.viewModel.phoneState, throwable);
        return kotlin.Unit.INSTANCE;
    }
}
