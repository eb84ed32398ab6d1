package app.login.entercode;

import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.LoginCoroutine;
import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.LoginState;

import t3.u.b.q;

import app.view.extensions.CommonExtensionsKt;

/**
 * Error stage of the login-by-code flow.
 */
@t3.s.n.a.e(c = "ru.fenvinor.feature.login.tv.presentation.LoginViewModel$login$1$1$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoginErrorHandler extends t3.s.n.a.i implements q {
    public Object error;
    public final LoginCoroutine parent;

    public LoginErrorHandler(LoginCoroutine loginCoroutine, t3.s.d completion) {
        super(3, completion);
        this.parent = loginCoroutine;
    }

    @Override
    public final Object i(Object collector, Object exception, Object continuation) {
        t3.s.d completion = (t3.s.d) continuation;
        t3.u.c.m.e((u3.b.l2.d) collector, "$this$create");
        t3.u.c.m.e((Throwable) exception, "exception");
        t3.u.c.m.e(completion, "continuation");
        // A new handler per failure, so the error field is never shared.
        LoginErrorHandler loginErrorHandler = new LoginErrorHandler(this.parent, completion);
        loginErrorHandler.error = (Throwable) exception;
        return loginErrorHandler.invokeSuspend(t3.p.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r3.c.a.d.a.t2(result);
        Throwable throwable = (Throwable) this.error;
        // The failed code is kept so the login can be retried with it.
        this.parent.viewModel.loadError = new LoginState.LoginError(this.parent.code);
        // Shown on the code screen state, not the phone one.
        CommonExtensionsKt.errorState(this.parent.viewModel.codeState, throwable);
        return t3.p.a;
    }
}
