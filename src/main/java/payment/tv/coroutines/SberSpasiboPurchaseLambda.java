/*
 * Sets resultState of the owner's view model to loading when this purchase flow starts. invoke
 * uses create to get a new instance bound to the same owner and runs invokeSuspend on it directly.
 * The emitted value plays no part, and nothing suspends.
 */
package payment.tv.coroutines;

import app.view.extensions.CommonExtensionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSberSpasiboViewModel$purchase$2$1", f = "PaymentSberSpasiboViewModel.kt", l = {}, m = "invokeSuspend")
public final class SberSpasiboPurchaseLambda extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Gives access to the view model whose resultState is switched to loading.
    public final CatalogueCollectionOwner owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonExtensionsKt.loadingState(this.owner.viewModel.resultState);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        return ((SberSpasiboPurchaseLambda) (Continuation) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SberSpasiboPurchaseLambda(CatalogueCollectionOwner catalogueCollectionOwner, Continuation continuation) {
        super(2, continuation);
        this.owner = catalogueCollectionOwner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per invoke keeps each run separate; obj is dropped.
        SberSpasiboPurchaseLambda sberSpasiboPurchaseLambda = new SberSpasiboPurchaseLambda(this.owner, continuation);
        return (Continuation<Unit>) (Continuation) sberSpasiboPurchaseLambda;
    }
}
