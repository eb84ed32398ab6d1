/*
 * Reports an error caught from a flow and then rethrows it. The throwable is sorted into a log
 * category and code. An error event is built from the API method, the optional element details,
 * the message, the stack trace and the source, and sent through the tracker's event sender. invoke
 * makes a new instance that copies the captured tracker, method, source and element, binds it to
 * the caught throwable and runs invokeSuspend directly. The tracker must be an
 * AnalyticsTrackerImpl, because the body casts it.
 */
package app.analytics.tracking;

import kotlin.ExceptionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsTrackerImpl;
import app.analytics.events.ErrorEvent;
import app.analytics.log.LogCategory;
import app.eldaren.element.BaseElement;
import sdk.api.methods.ApiMethod;
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.sdk.data.extensions.AnalyticsExtensionsKt$analyticsTrackError$1", f = "AnalyticsExtensions.kt", l = {}, m = "invokeSuspend")
public final class AnalyticsTrackErrorLambda extends SuspendLambda implements Function3<FlowCollector<?>, Throwable, Continuation<? super Unit>, Object> {
    // Set by invoke on the new instance before invokeSuspend runs, and null until then.
    public Throwable throwable;
    public final AnalyticsTracker tracker;
    public final ApiMethod apiMethod;
    public final String source;
    // May be null; the event then gets null for element id, type and alias.
    public final BaseElement element;

    public AnalyticsTrackErrorLambda(AnalyticsTracker tracker, ApiMethod apiMethod, String str, BaseElement baseElement, Continuation continuation) {
        super(3, continuation);
        this.tracker = tracker;
        this.apiMethod = apiMethod;
        this.source = str;
        this.element = baseElement;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(FlowCollector<?> flowCollector, Throwable th, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(flowCollector, "$this$create");
        Intrinsics.checkNotNullParameter(th, "it");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        AnalyticsTrackErrorLambda analyticsTrackErrorLambda = new AnalyticsTrackErrorLambda(this.tracker, this.apiMethod, this.source, this.element, continuation);
        analyticsTrackErrorLambda.throwable = th;
        analyticsTrackErrorLambda.invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = this.throwable;
        Pair<LogCategory, String> pair;
        // Only a ScreenApiStatusException carries a status code. For example, status 404 gives the
        // pair (SCREEN_API, "404"), while any other throwable gives (APPLICATION, "").
        if (th instanceof ScreenApiStatusException) {
            pair = new Pair<>(LogCategory.SCREEN_API, String.valueOf(((ScreenApiStatusException) th).statusCode));
        } else {
            pair = new Pair<>(LogCategory.APPLICATION, "");
        }
        LogCategory type = pair.getFirst();
        String code = pair.getSecond();
        String message = th.getMessage();
        // A throwable without a message is logged with an empty message instead of null.
        if (message == null) {
            message = "";
        }
        // The full stack trace, including causes, becomes one string on the event.
        String stackTrace = ExceptionsKt.stackTraceToString(th);
        // Any other AnalyticsTracker implementation fails here with ClassCastException, before
        // anything is logged.
        AnalyticsTrackerImpl trackerImpl = (AnalyticsTrackerImpl) this.tracker;
        ErrorEvent event = new ErrorEvent(type.value, code, this.apiMethod.id,
                this.element != null ? this.element.getId() : null,
                this.element != null ? this.element.getType() : null,
                this.element != null ? this.element.getAlias() : null,
                message, stackTrace, null, null, this.source);
        trackerImpl.getEventSender().logEvent(event);
        // The error is reported and then passed on to the flow.
        throw sneakyThrow(th);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
