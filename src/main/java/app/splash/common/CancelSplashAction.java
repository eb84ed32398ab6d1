/*
 * Finishes the splash: releases the splash mediator held by the view model's navigation
 * dependencies, then asks the session to show the landing model stored on the view model.
 * Everything is reached through parent and its enclosing coroutine. create builds a fresh instance
 * bound to the same parent. invoke does the same and also runs the new instance at once.
 */
package app.splash.common;

import app.splash.model.SplashFlowImpl;

import ui.landing.LandingModel;

import ru.fenvinor.feature.splash.common.SplashViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.splash.common.SplashViewModel$cancelSplash$1$2$1", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
public final class CancelSplashAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CancelSplashCoroutine.Inner parent;

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        SplashViewModel splashViewModel = this.parent.this$0.viewModel;
        // dependencies is typed as the SplashStep interface and cast to SplashFlowImpl below. Any
        // other implementation would fail here with ClassCastException.
        SplashStep dependencies = splashViewModel.dependencies;
        SplashViewModel splashViewModel2 = this.parent.this$0.viewModel;
        // landing is read when this runs, not when the action was created, so the latest value on
        // the view model is shown.
        LandingModel landing = splashViewModel2.landing;
        SplashFlowImpl navigator = (SplashFlowImpl) dependencies;
        // The mediator is released before the landing call, and this order is kept within the same
        // run.
        navigator.splashMediator.release();
        // The session is obtained from sessionLazy on each run instead of being held by this
        // action.
        navigator.sessionLazy.get().showLanding(landing);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        CancelSplashAction cancelSplashAction = new CancelSplashAction(completion, this.parent);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is dropped; invoke always returns Unit.
        cancelSplashAction.invokeSuspend(unit);
        return unit;
    }

    public CancelSplashAction(Continuation continuation, CancelSplashCoroutine.Inner parent) {
        super(2, continuation);
        this.parent = parent;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The value argument is ignored; a new instance needs only parent and the completion.
        return (Continuation<Unit>) (Continuation) new CancelSplashAction(completion, this.parent);
    }
}
