/*
 * Completes the view model's purchaseResult with no value when the quiet promocode purchase
 * succeeds. It reaches the view model through the QuietPurchaseCoroutine given at construction. It
 * does the same thing whether it is driven through create and invokeSuspend or through invoke
 * directly.
 */
package app.promocode.dialog;

import app.view.extensions.CommonExtensionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.payments.promocode.CommonEnterPromocodeViewModel$quietPurchase$1$1", f = "CommonEnterPromocodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class PromocodeQuietPurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Used only to reach its viewModel; every new instance shares this same outer object.
    public final QuietPurchaseCoroutine quietPurchase;

    public PromocodeQuietPurchaseCoroutine(QuietPurchaseCoroutine quietPurchaseCoroutine, Continuation continuation) {
        super(2, continuation);
        this.quietPurchase = quietPurchaseCoroutine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // The first argument is ignored; the fresh instance keeps the same outer coroutine and is
        // bound to the given completion.
        return (Continuation<Unit>) (Continuation) new PromocodeQuietPurchaseCoroutine(this.quietPurchase, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        PromocodeQuietPurchaseCoroutine promocodeQuietPurchaseCoroutine = new PromocodeQuietPurchaseCoroutine(this.quietPurchase, continuation);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // The result is set before invoke returns, since there is no suspension point.
        CommonExtensionsKt.completeWithValue(promocodeQuietPurchaseCoroutine.quietPurchase.viewModel.purchaseResult, null, 1);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CommonExtensionsKt.completeWithValue(this.quietPurchase.viewModel.purchaseResult, null, 1);
        return Unit.INSTANCE;
    }
}
