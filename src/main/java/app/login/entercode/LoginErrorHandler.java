/*
 * Error step of the login coroutine: given a flow collector and the thrown exception, it records a
 * LoginError for the code being logged in as the view model's loadError and puts the code state
 * into the error state with that exception. Each invoke builds a new instance that holds the
 * exception, then runs it at once.
 */
package app.login.entercode;

import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.LoginCoroutine;
import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.LoginState;

import kotlin.jvm.functions.Function3;

import app.view.extensions.CommonExtensionsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.fenvinor.feature.login.tv.presentation.LoginViewModel$login$1$1$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoginErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function3 {
    // Set by invoke just before invokeSuspend reads it; it stays null on the instance that invoke
    // is called on.
    public Object error;
    public final LoginCoroutine parent;

    public LoginErrorHandler(LoginCoroutine loginCoroutine, kotlin.coroutines.Continuation completion) {
        super(3, completion);
        this.parent = loginCoroutine;
    }

    @Override
    public final Object invoke(Object collector, Object exception, Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlinx.coroutines.flow.FlowCollector) collector, "$this$create");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) exception, "exception");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "continuation");
        LoginErrorHandler loginErrorHandler = new LoginErrorHandler(this.parent, completion);
        loginErrorHandler.error = (Throwable) exception;
        return loginErrorHandler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Throwable throwable = (Throwable) this.error;
        // loadError is written before the code state changes, so it is already in place when the
        // error state is set.
        this.parent.viewModel.loadError = new LoginState.LoginError(this.parent.code);
        CommonExtensionsKt.errorState(this.parent.viewModel.codeState, throwable);
        return kotlin.Unit.INSTANCE;
    }
}
