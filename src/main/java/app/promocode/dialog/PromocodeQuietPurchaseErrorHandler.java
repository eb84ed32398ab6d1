/*
 * Error handler for the quiet promocode purchase flow. invoke gets the collector and the failure,
 * stores the failure on a new instance and runs it. Unlike the non-quiet handler, the error is not
 * thrown again. It is recorded as an error on purchaseResult and Unit is returned, so the flow
 * ends without passing it on.
 */
package app.promocode.dialog;

import app.view.extensions.CommonExtensionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.payments.promocode.CommonEnterPromocodeViewModel$quietPurchase$1$2", f = "CommonEnterPromocodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class PromocodeQuietPurchaseErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    // Set by invoke just before invokeSuspend, which casts it back to Throwable.
    public Object error;
    public final QuietPurchaseCoroutine quietPurchase;

    public PromocodeQuietPurchaseErrorHandler(QuietPurchaseCoroutine quietPurchaseCoroutine, Continuation continuation) {
        super(3, continuation);
        this.quietPurchase = quietPurchaseCoroutine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // purchaseResult receives the same Throwable object that the flow delivered.
        CommonExtensionsKt.errorWithValue(this.quietPurchase.viewModel.purchaseResult, (Throwable) this.error, null, 2);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        Intrinsics.checkNotNullParameter(flowCollector, "$this$create");
        Intrinsics.checkNotNullParameter(th, "it");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        // A new instance for each failure, all sharing the outer quiet-purchase coroutine.
        PromocodeQuietPurchaseErrorHandler promocodeQuietPurchaseErrorHandler = new PromocodeQuietPurchaseErrorHandler(this.quietPurchase, continuation);
        promocodeQuietPurchaseErrorHandler.error = th;
        return promocodeQuietPurchaseErrorHandler.invokeSuspend(Unit.INSTANCE);
    }
}
