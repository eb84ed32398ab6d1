/*
 * Error step of the open-main coroutine: given a flow collector and the exception, it sets the
 * view model's loadError to OpenMain and puts the code state into the error state with that
 * exception. invoke creates a new instance carrying the exception and runs invokeSuspend on it at
 * once, with no suspension.
 */
package app.login.entercode;

import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.LoginState;
import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.OpenMainCoroutine;

import kotlin.jvm.functions.Function3;

import app.view.extensions.CommonExtensionsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.fenvinor.feature.login.tv.presentation.LoginViewModel$openMain$1$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class OpenMainErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function3 {
    // Holds the exception for invokeSuspend; only the instance made in invoke has it set.
    public Object error;
    public final OpenMainCoroutine parent;

    public OpenMainErrorHandler(OpenMainCoroutine openMainCoroutine, kotlin.coroutines.Continuation completion) {
        super(3, completion);
        this.parent = openMainCoroutine;
    }

    @Override
    public final Object invoke(Object collector, Object exception, Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        // The three checks reject a null collector, exception or continuation before a new
        // instance is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlinx.coroutines.flow.FlowCollector) collector, "$this$create");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) exception, "exception");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "continuation");
        OpenMainErrorHandler openMainErrorHandler = new OpenMainErrorHandler(this.parent, completion);
        openMainErrorHandler.error = (Throwable) exception;
        return openMainErrorHandler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Throwable throwable = (Throwable) this.error;
        // OpenMain carries no data, so its shared INSTANCE stands for this failure, unlike the
        // code-carrying error of the login step.
        this.parent.viewModel.loadError = LoginState.OpenMain.INSTANCE;
        CommonExtensionsKt.errorState(this.parent.viewModel.codeState, throwable);
        return kotlin.Unit.INSTANCE;
    }
}
