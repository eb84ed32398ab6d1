/*
 * Coroutine body that ends the logout-in-progress state and opens the main screen. It reaches the
 * performer through the menu scope it holds. create and invoke each build a new instance bound to
 * the same scope, and invokeSuspend does all its work without suspending.
 */
package app.settings.logout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.settings.tv.presentation.logout.LogoutMenuScope;

import app.navigation.MainNavigation;
import app.settings.tv.binding.SettingsFeature;
import kotlin.ResultKt;

/* compiled from: LogoutPerformer.kt */
@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.logout.LogoutPerformer$openMain$2$3$1", f = "LogoutPerformer.kt", l = {}, m = "invokeSuspend")
public final class ResetSessionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Menu scope whose outer scope leads to the performer that holds the logOutInProgress flag and
    // the settings dependencies.
    public final LogoutMenuScope state;

    public ResetSessionTask(Continuation dVar, LogoutMenuScope logoutMenuScope) {
        super(2, dVar);
        this.state = logoutMenuScope;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        return (Continuation<Unit>) (Continuation) new ResetSessionTask(dVar, this.state);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation dVar = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(dVar, "completion");
        ResetSessionTask resetSessionTask = new ResetSessionTask(dVar, this.state);
        Unit unit = Unit.INSTANCE;
        resetSessionTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The flag is cleared before navigating, so the performer no longer counts as logging out
        // by the time main opens.
        this.state.this$1.this$0.logOutInProgress = false;
        MainNavigation mainNavigation = ((SettingsFeature) this.state.this$1.this$0.settingsDependencies).mainNavigationProvider.get();
        MainNavigation.Companion companion = MainNavigation.Companion;
        // null is passed as the only argument to openMain, the main navigation step this task
        // exists to run.
        mainNavigation.openMain(null);
        return Unit.INSTANCE;
    }
}
