/*
 * Completes the promocode view model's purchase result after a successful purchase. The coroutine
 * machinery can either call create and then invokeSuspend, or call invoke directly. Both paths
 * call completeWithValue on purchaseResult with no value and return Unit. Neither path suspends,
 * so the result is set on the calling thread before the call returns.
 */
package app.promocode.dialog;

import app.domain.download.PromocodeInfo;
import app.view.extensions.CommonExtensionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ru.fenvinor.feature.settings.tv.presentation.payments.promocode.CommonEnterPromocodeViewModel;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.payments.promocode.CommonEnterPromocodeViewModel$purchase$1$1", f = "CommonEnterPromocodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class PromocodePurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CommonEnterPromocodeViewModel viewModel;
    // Copied into every new instance alongside the view model; neither body reads it.
    public final PromocodeInfo promocodeInfo;

    public PromocodePurchaseCoroutine(Continuation continuation, CommonEnterPromocodeViewModel commonEnterPromocodeViewModel, PromocodeInfo promocodeInfo) {
        super(2, continuation);
        this.viewModel = commonEnterPromocodeViewModel;
        this.promocodeInfo = promocodeInfo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // The first argument is ignored; only the completion is bound to the fresh instance, which
        // keeps the same view model and promocode info.
        return (Continuation<Unit>) (Continuation) new PromocodePurchaseCoroutine(continuation, this.viewModel, this.promocodeInfo);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        PromocodePurchaseCoroutine promocodePurchaseCoroutine = new PromocodePurchaseCoroutine(continuation, this.viewModel, this.promocodeInfo);
        Unit unit = Unit.INSTANCE;
        // Unit is never a failure, so this check always passes; it matches the check at the start
        // of invokeSuspend.
        ResultKt.throwOnFailure(unit);
        // Does the work of invokeSuspend inline through the new instance, whose view model is the
        // same object as this one's.
        CommonExtensionsKt.completeWithValue(promocodePurchaseCoroutine.viewModel.purchaseResult, null, 1);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CommonExtensionsKt.completeWithValue(this.viewModel.purchaseResult, null, 1);
        return Unit.INSTANCE;
    }
}
