package app.login.entercode;

import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.SendSmsCoroutine.SendSmsFlow.SendSmsCollector;

import app.view.extensions.CommonExtensionsKt;
import app.login.di.LoginDependencyHolder;
import app.navigation.AuthNavigation;

/**
 * Runs after the SMS was sent: ends the phone loading state and moves to the code screen.
 */
@t3.s.n.a.e(c = "ru.fenvinor.feature.login.tv.presentation.LoginViewModel$checkAndSendSmsToPhone$1$4$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendSmsSuccessJob extends t3.s.n.a.i implements t3.u.b.p {
    public final SendSmsCollector parent;

    public SendSmsSuccessJob(t3.s.d completion, SendSmsCollector sendSmsCollector) {
        super(2, completion);
        this.parent = sendSmsCollector;
    }

    @Override
    public final t3.s.d<t3.p> create(Object value, t3.s.d<?> completion) {
        t3.u.c.m.e(completion, "completion");
        return (t3.s.d<t3.p>) (t3.s.d) new SendSmsSuccessJob(completion, this.parent);
    }

    @Override
    public final Object j(Object value, Object completion) {
        return ((SendSmsSuccessJob) create(value, (t3.s.d) completion)).invokeSuspend(t3.p.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r3.c.a.d.a.t2(result);
        // State is completed before navigating so the phone screen doesn't stay in loading.
        CommonExtensionsKt.completeState(this.parent.coroutine.coroutine.viewModel.phoneState);
        // The cast assumes the view model's dependency is a LoginDependencyHolder.
        AuthNavigation authNavigation = ((LoginDependencyHolder) this.parent.coroutine.coroutine.viewModel.dependency).service.authNavigation;
        authNavigation.navigator.navigateTo(authNavigation.codeScreen);
        return t3.p.a;
    }
}
