/*
 * Error handler for the game card's on-air items reload flow, shaped as a three-argument function
 * taking a FlowCollector, the Throwable and a continuation. invoke creates a new instance, stores
 * the throwable in L$0 and runs the body immediately. A socket timeout schedules a delayed update
 * through the view model's cardInteractor; any other error is logged with Timber. The throwable is
 * not rethrown from here.
 */
package x0.a.q.q.a.card;

import java.net.SocketTimeoutException;

import app.sport.view2.DraneTroUpdateDelegate;
import ru.fenvinor.feature.draneTro.tv.presentation.GameCardViewModel.ReloadOnAirItemsJob;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import timber.log.Timber;

@DebugMetadata(c = "ru.fenvinor.feature.draneTro.tv.presentation.GameCardViewModel$reloadOnAirItems$1$2", f = "GameCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class GameReloadOnAirErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ReloadOnAirItemsJob $item;
    // Carries the throwable from invoke to invokeSuspend; only the copy created in invoke has it
    // set.
    public Object L$0;

    public GameReloadOnAirErrorHandler(ReloadOnAirItemsJob reloadOnAirItemsJob, Continuation continuation) {
        super(3, continuation);
        this.$item = reloadOnAirItemsJob;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        FlowCollector flowCollector = (FlowCollector) collector;
        Throwable th = (Throwable) throwable;
        Continuation continuation2 = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(flowCollector, "$this$create");
        Intrinsics.checkNotNullParameter(th, "throwable");
        Intrinsics.checkNotNullParameter(continuation2, "continuation");
        GameReloadOnAirErrorHandler gameCardViewModel$reloadOnAirItems$1$2 = new GameReloadOnAirErrorHandler(this.$item, continuation2);
        gameCardViewModel$reloadOnAirItems$1$2.L$0 = th;
        Unit unit = Unit.INSTANCE;
        gameCardViewModel$reloadOnAirItems$1$2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.L$0;
        // For a SocketTimeoutException, tryUpdateItemWithDelay receives the delegate's own
        // delaySeconds, so the wait is decided by the delegate. The collector is only null-checked
        // and never emitted to.
        if (th instanceof SocketTimeoutException) {
            DraneTroUpdateDelegate draneTroUpdateDelegate = this.$item.this$0.cardInteractor;
            draneTroUpdateDelegate.tryUpdateItemWithDelay(draneTroUpdateDelegate.delaySeconds);
        } else {
            Timber.e(th);
        }
        return Unit.INSTANCE;
    }
}
