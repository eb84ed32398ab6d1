/*
 * Error handler for the live event card's on-air items reload flow, taking a FlowCollector, the
 * Throwable and a continuation. invoke copies this handler, stores the throwable in L$0 and runs
 * the body at once. A socket timeout schedules a delayed update through the view model's
 * cardEventStream; any other error is logged with Timber and not rethrown.
 */
package x0.a.q.q.a.card;

import java.net.SocketTimeoutException;

import app.sport.view2.DraneTroUpdateDelegate;
import ru.fenvinor.feature.draneTro.tv.presentation.LiveEventCardViewModel.ReloadOnAirItemsAction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import timber.log.Timber;

@DebugMetadata(c = "ru.fenvinor.feature.draneTro.tv.presentation.LiveEventCardViewModel$reloadOnAirItems$1$2", f = "LiveEventCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class LiveEventReloadOnAirErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ReloadOnAirItemsAction $item;
    // Set only on the copy made in invoke, so invokeSuspend can read the throwable that was passed
    // in.
    public Object L$0;

    public LiveEventReloadOnAirErrorHandler(ReloadOnAirItemsAction reloadOnAirItemsAction, Continuation continuation) {
        super(3, continuation);
        this.$item = reloadOnAirItemsAction;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        FlowCollector flowCollector = (FlowCollector) collector;
        Throwable th = (Throwable) throwable;
        Continuation continuation2 = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(flowCollector, "$this$create");
        Intrinsics.checkNotNullParameter(th, "throwable");
        Intrinsics.checkNotNullParameter(continuation2, "continuation");
        LiveEventReloadOnAirErrorHandler liveEventCardViewModel$reloadOnAirItems$1$2 = new LiveEventReloadOnAirErrorHandler(this.$item, continuation2);
        liveEventCardViewModel$reloadOnAirItems$1$2.L$0 = th;
        Unit unit = Unit.INSTANCE;
        liveEventCardViewModel$reloadOnAirItems$1$2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.L$0;
        // For a SocketTimeoutException, the retry delay is the delegate's own delaySeconds, not a
        // value chosen here. The FlowCollector receives nothing from this handler.
        if (th instanceof SocketTimeoutException) {
            DraneTroUpdateDelegate draneTroUpdateDelegate = this.$item.this$0.cardEventStream;
            draneTroUpdateDelegate.tryUpdateItemWithDelay(draneTroUpdateDelegate.delaySeconds);
        } else {
            Timber.e(th);
        }
        return Unit.INSTANCE;
    }
}
