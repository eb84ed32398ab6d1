/*
 * Error handler for the promocode purchase flow. invoke receives the flow's collector and the
 * failure, builds a new instance carrying that failure and runs its body at once. The body
 * switches the view model's current state to purchase-by-linked-card for the same promocode. It
 * then throws the original error again, so the failure still reaches code further down the flow.
 * Because the state changes first, code that catches the error already sees the new state.
 */
package app.promocode.dialog;

import app.domain.download.PromocodeInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import ru.fenvinor.feature.settings.tv.presentation.payments.promocode.CommonEnterPromocodeViewModel;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.payments.promocode.CommonEnterPromocodeViewModel$purchase$1$2", f = "CommonEnterPromocodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class PromocodePurchaseErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    // Holds the failure for one invocation; invoke sets it on the new instance before
    // invokeSuspend runs.
    public Object error;
    public final CommonEnterPromocodeViewModel viewModel;
    public final PromocodeInfo promocodeInfo;

    public PromocodePurchaseErrorHandler(Continuation continuation, CommonEnterPromocodeViewModel commonEnterPromocodeViewModel, PromocodeInfo promocodeInfo) {
        super(3, continuation);
        this.viewModel = commonEnterPromocodeViewModel;
        this.promocodeInfo = promocodeInfo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.error;
        // Has to come before the throw below; after the throw this line would never run, and the
        // state would stay unchanged.
        this.viewModel.currentState = new CommonEnterPromocodeViewModel.Action.PurchaseByLinkedCard(this.promocodeInfo);
        // The helper always throws, so nothing is ever returned here; the throw keyword only
        // satisfies Java's reachability checks.
        throw sneakyThrow(th);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        Intrinsics.checkNotNullParameter(flowCollector, "$this$create");
        // All three arguments are checked up front, so a null throws before the new instance is
        // built.
        Intrinsics.checkNotNullParameter(th, "it");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        PromocodePurchaseErrorHandler promocodePurchaseErrorHandler = new PromocodePurchaseErrorHandler(continuation, this.viewModel, this.promocodeInfo);
        promocodePurchaseErrorHandler.error = th;
        return promocodePurchaseErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows the caught error unchanged without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
