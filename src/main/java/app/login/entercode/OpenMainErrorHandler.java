package app.login.entercode;

import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.LoginState;
import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.OpenMainCoroutine;

import t3.u.b.q;

import app.view.extensions.CommonExtensionsKt;

/**
 * Error stage of opening the main screen after login.
 */
@t3.s.n.a.e(c = "ru.fenvinor.feature.login.tv.presentation.LoginViewModel$openMain$1$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class OpenMainErrorHandler extends t3.s.n.a.i implements q {
    public Object error;
    public final OpenMainCoroutine parent;

    public OpenMainErrorHandler(OpenMainCoroutine openMainCoroutine, t3.s.d completion) {
        super(3, completion);
        this.parent = openMainCoroutine;
    }

    @Override
    public final Object i(Object collector, Object exception, Object continuation) {
        t3.s.d completion = (t3.s.d) continuation;
        t3.u.c.m.e((u3.b.l2.d) collector, "$this$create");
        t3.u.c.m.e((Throwable) exception, "exception");
        t3.u.c.m.e(completion, "continuation");
        // A new handler per failure, so the error field is never shared.
        OpenMainErrorHandler openMainErrorHandler = new OpenMainErrorHandler(this.parent, completion);
        openMainErrorHandler.error = (Throwable) exception;
        return openMainErrorHandler.invokeSuspend(t3.p.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r3.c.a.d.a.t2(result);
        Throwable throwable = (Throwable) this.error;
        // Retry state carries no data; only the main-screen opening is repeated.
        this.parent.viewModel.loadError = LoginState.OpenMain.INSTANCE;
        // Reported on the code screen, since that is where the user still is.
        CommonExtensionsKt.errorState(this.parent.viewModel.codeState, throwable);
        return t3.p.a;
    }
}
