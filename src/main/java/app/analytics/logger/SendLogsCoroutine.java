/*
 * Coroutine body that uploads a batch of logs and reports the outcome through a Boolean callback.
 * It asks the manager to build a request, checks for an active network connection, runs the
 * request synchronously on the manager's OkHttp client and closes the response. An empty batch, or
 * a batch for which no request and no error come back, counts as success; a build error, no
 * connection, a thrown call or a non-successful status counts as failure.
 */
package app.analytics.logger;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import okhttp3.Request;
import okhttp3.Response;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;

@DebugMetadata(c = "ru.fenvinor.sdk.impl.analytics.logger.LoggerManager$sendLogs$1", f = "LoggerManager.kt", l = {}, m = "invokeSuspend")
public final class SendLogsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 callback;
    public final List logs;
    public final LoggerManager manager;
    public Object result;

    public SendLogsCoroutine(LoggerManager loggerManager, List list, Function1 function1, Continuation dVar) {
        super(2, dVar);
        this.manager = loggerManager;
        this.logs = list;
        this.callback = function1;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        SendLogsCoroutine coroutine = new SendLogsCoroutine(this.manager, this.logs, this.callback, completion);
        coroutine.result = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope h0Var, Continuation<? super Unit> dVar) {
        // Each invoke goes through create, so every run works on its own instance and its own
        // result field.
        return ((SendLogsCoroutine) (Continuation) create(h0Var, dVar)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Request request2;
        Response execute;
        Boolean bool = Boolean.TRUE;
        Boolean bool2 = Boolean.FALSE;
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope h0Var = (CoroutineScope) this.result;
        // An empty list sends nothing and falls through to report true at the end.
        if (!this.logs.isEmpty()) {
            SendResult sendrequest = this.manager.buildRequest(this.logs);
            // A build error reports false without touching the network.
            if (sendrequest.hasError) {
                this.callback.invoke(bool2);
            } else if (sendrequest.hasError || sendrequest.request != null) {
                request2 = sendrequest.request;
                Context act = this.manager.context.getApplicationContext();
                Object systemService = act.getSystemService("connectivity");
                NetworkInfo networkInfo = null;
                // A missing or differently typed connectivity service leaves networkInfo null,
                // which the check below treats as offline.
                if (!(systemService instanceof ConnectivityManager)) {
                    systemService = null;
                }
                ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
                if (connectivityManager != null) {
                    networkInfo = connectivityManager.getActiveNetworkInfo();
                }
                if (networkInfo != null ? !networkInfo.isConnected() : true) {
                    this.callback.invoke(bool2);
                    return Unit.INSTANCE;
                }
                // The call blocks until a response arrives; any exception from it reports false
                // and skips the response handling.
                try {
                    execute = this.manager.client.newCall(request2).execute();
                } catch (Throwable th) {
                    this.callback.invoke(bool2);
                    return Unit.INSTANCE;
                }
                // the response is closed afterwards; any failure reports false
                try {
                    try {
                        // Success is reported only when the response status is successful.
                        this.callback.invoke(execute.isSuccessful() ? bool : bool2);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(execute, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(execute, null);
                } catch (Throwable th2) {
                    this.callback.invoke(bool2);
                }
            } else {
                this.callback.invoke(bool);
            }
            return Unit.INSTANCE;
        }
        this.callback.invoke(bool);
        return Unit.INSTANCE;
    }
}
