/*
 * Coroutine step run for the open-main collector: it reaches the LoginDependencyHolder behind the
 * view model's dependency, tells the login mediator the user is logged in, then shows the landing
 * through the main navigation. It reads the holder's fields directly rather than calling the
 * LoginDependencies methods.
 */
package app.login.entercode;

import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.OpenMainCoroutine.OpenMainCollector;

import app.login.di.LoginDependencyHolder;
import app.navigation.MainNavigation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.fenvinor.feature.login.tv.presentation.LoginViewModel$openMain$1$2$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class OpenMainJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final OpenMainCollector parent;

    public OpenMainJob(kotlin.coroutines.Continuation completion, OpenMainCollector openMainCollector) {
        super(2, completion);
        this.parent = openMainCollector;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OpenMainJob(completion, this.parent);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((OpenMainJob) create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The dependency is cast to the concrete holder, so it must be a LoginDependencyHolder or
        // this throws ClassCastException.
        LoginDependencyHolder holder = (LoginDependencyHolder) this.parent.coroutine.viewModel.dependency;
        // The mediator is notified before navigation happens, and it is not released in this step.
        holder.loginMediator.onLoggedIn();
        MainNavigation navigation = holder.service;
        MainNavigation.Companion companion = MainNavigation.Companion;
        navigation.showLanding(null);
        return kotlin.Unit.INSTANCE;
    }
}
