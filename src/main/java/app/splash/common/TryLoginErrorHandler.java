/*
 * Decides what follows a failed login attempt, based on the error type. Auth-type exceptions clear
 * the session and open authorization. A status exception does the same unless its code is not an
 * auth status and a session still exists, in which case the flow continues with that session. Any
 * other error sets LOAD_LOGIN_ERROR and publishes a converted error state. The error and the
 * parent coroutine are fixed at construction and copied into each instance that invoke or create
 * builds.
 */
package app.splash.common;

import app.splash.model.SplashFlowImpl;

import ru.fenvinor.feature.splash.common.SplashViewModel;
import ru.fenvinor.feature.splash.common.converter.SplashErrorConverter;
import ru.fenvinor.sdk.domain.exception.NoPersistentTokenException;
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException;
import ru.fenvinor.sdk.domain.oldEntity.response.StatusResponse;
import ru.fenvinor.sdk.domain.repository.ApmAuthException;
import ru.fenvinor.sdk.domain.repository.ClientAuthException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import app.view.extensions.CommonExtensionsKt;

@DebugMetadata(c = "ru.fenvinor.feature.splash.common.SplashViewModel$tryToLogin$2$2$1", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
public final class TryLoginErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;
    public final TryToLoginErrorCoroutine parent;

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Checks run in order, so an exception matching an auth type never reaches the status
        // branch.
        Throwable th = this.error;
        // Auth failures drop the session and send the user to authorization
        if ((th instanceof ApmAuthException) || (th instanceof ClientAuthException) || (th instanceof NoPersistentTokenException)) {
            // The session is cleared before authorization opens, the same order as in the status
            // branch below.
            SplashViewModel.clearSession(this.parent.owner.this$0);
            SplashViewModel splashViewModel = this.parent.owner.this$0;
            ((SplashFlowImpl) splashViewModel.dependencies).openAuth();
        } else if (th instanceof ScreenApiStatusException) {
            StatusResponse.Companion companion = StatusResponse.Companion;
            // Example: if isAuthErrorStatus returns false for the code and hasSession is true, the
            // session is kept and continueWithSession runs. If either check fails, the session is
            // cleared and authorization opens.
            int statusCode = ((ScreenApiStatusException) th).statusCode;
            // hasSession is consulted only when the code is not an auth status, because the &&
            // stops at the first false.
            if (!companion.isAuthErrorStatus(Integer.valueOf(statusCode)) && this.parent.owner.this$0.interactor.hasSession()) {
                SplashViewModel.continueWithSession(this.parent.owner.this$0);
            } else {
                SplashViewModel.clearSession(this.parent.owner.this$0);
                SplashViewModel splashViewModel2 = this.parent.owner.this$0;
                ((SplashFlowImpl) splashViewModel2.dependencies).openAuth();
            }
        } else {
            // The stage is set even when no converter is available.
            this.parent.owner.this$0.loadStage = SplashViewModel.LoadStage.LOAD_LOGIN_ERROR;
            SplashErrorConverter errorConverter = SplashViewModel.getErrorConverter(this.parent.owner.this$0);
            // With a null converter no error state is published, and the stage change is the only
            // effect.
            if (errorConverter != null) {
                CommonExtensionsKt.errorState(this.parent.owner.this$0.stateLiveData, errorConverter.convertError(this.error));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        TryLoginErrorHandler tryLoginErrorHandler = new TryLoginErrorHandler(this.parent, this.error, completion);
        Unit unit = Unit.INSTANCE;
        tryLoginErrorHandler.invokeSuspend(unit);
        // The result of invokeSuspend is dropped and Unit is returned.
        return unit;
    }

    public TryLoginErrorHandler(TryToLoginErrorCoroutine receiver, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.parent = receiver;
        this.error = error;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new TryLoginErrorHandler(this.parent, this.error, completion);
    }
}
