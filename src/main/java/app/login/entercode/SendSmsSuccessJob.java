/*
 * Success step of the send-SMS flow: through the collector's parent coroutines it reaches the view
 * model, marks the phone state complete, and sends the auth navigator to the code screen. create
 * and invoke build a fresh instance tied to the same collector, and invokeSuspend runs without
 * suspending.
 */
package app.login.entercode;

import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.SendSmsCoroutine.SendSmsFlow.SendSmsCollector;

import app.view.extensions.CommonExtensionsKt;
import app.login.di.LoginDependencyHolder;
import app.navigation.AuthNavigation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.fenvinor.feature.login.tv.presentation.LoginViewModel$checkAndSendSmsToPhone$1$4$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendSmsSuccessJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final SendSmsCollector parent;

    public SendSmsSuccessJob(kotlin.coroutines.Continuation completion, SendSmsCollector sendSmsCollector) {
        super(2, completion);
        this.parent = sendSmsCollector;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SendSmsSuccessJob(completion, this.parent);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SendSmsSuccessJob) create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The state is completed before navigating, so the phone state is final by the time the
        // code screen is opened.
        CommonExtensionsKt.completeState(this.parent.coroutine.coroutine.viewModel.phoneState);
        // Goes up two coroutine levels to the view model and casts its dependency to
        // LoginDependencyHolder, so any other implementation throws ClassCastException.
        AuthNavigation authNavigation = ((LoginDependencyHolder) this.parent.coroutine.coroutine.viewModel.dependency).service.authNavigation;
        authNavigation.navigator.navigateTo(authNavigation.codeScreen);
        return kotlin.Unit.INSTANCE;
    }
}
