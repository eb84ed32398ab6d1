package app.login.entercode;

import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.LoginState;
import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.SendSmsCoroutine;

import t3.u.b.q;

import app.view.extensions.CommonExtensionsKt;

/**
 * Error stage of the send-SMS flow, called with the thrown exception.
 */
@t3.s.n.a.e(c = "ru.fenvinor.feature.login.tv.presentation.LoginViewModel$checkAndSendSmsToPhone$1$3", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendSmsErrorHandler extends t3.s.n.a.i implements q {
    public Object error;
    public final SendSmsCoroutine parent;

    public SendSmsErrorHandler(SendSmsCoroutine sendSmsCoroutine, t3.s.d completion) {
        super(3, completion);
        this.parent = sendSmsCoroutine;
    }

    @Override
    public final Object i(Object collector, Object exception, Object continuation) {
        t3.s.d completion = (t3.s.d) continuation;
        t3.u.c.m.e((u3.b.l2.d) collector, "$this$create");
        t3.u.c.m.e((Throwable) exception, "exception");
        t3.u.c.m.e(completion, "continuation");
        // Each failure gets a new handler instance, so the error field never carries over between
        // calls.
        SendSmsErrorHandler sendSmsErrorHandler = new SendSmsErrorHandler(this.parent, completion);
        sendSmsErrorHandler.error = (Throwable) exception;
        return sendSmsErrorHandler.invokeSuspend(t3.p.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r3.c.a.d.a.t2(result);
        Throwable throwable = (Throwable) this.error;
        // The failed phone is kept so a retry can resend to the same number.
        this.parent.viewModel.loadError = new LoginState.SendSmsError(this.parent.phone);
        // Shows the error on the phone screen state.
        CommonExtensionsKt.errorState(this.parent.viewModel.phoneState, throwable);
        return t3.p.a;
    }
}
