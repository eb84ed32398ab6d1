/*
 * Turns the latest svod and tvod product lists into the groups the products screen shows, as the
 * three-argument block of a combining step. invoke checks both lists, stores them in L$0 and L$1
 * on a fresh copy and runs invokeSuspend on it. That method sets the view model's consumption mode
 * from whether the svod list is empty, applies the svod list, and returns either grouped svod
 * products or tvod groups.
 */
package payment.tv.coroutines;

import java.util.List;

import app.payment.args.PaymentScreenArgs;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import ru.fenvinor.feature.payment.tv.presentation.converter.PaymentUiConverter;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel;
import ru.fenvinor.sdk.domain.entity.ConsumptionMode;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel$loadProducts$3", f = "PaymentProductsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProductsCombineLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // L$0 and L$1 carry the svod and tvod lists from invoke to invokeSuspend; only invoke sets
    // them.
    public Object L$0;
    public Object L$1;
    public final PaymentProductsViewModel this$0;

    public ProductsCombineLambda(PaymentProductsViewModel paymentProductsViewModel, Continuation dVar) {
        super(3, dVar);
        this.this$0 = paymentProductsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        List list2 = (List) obj2;
        Continuation dVar = (Continuation) obj3;
        Intrinsics.checkNotNullParameter(list, "svodProducts");
        Intrinsics.checkNotNullParameter(list2, "tvodProducts");
        Intrinsics.checkNotNullParameter(dVar, "continuation");
        ProductsCombineLambda productsCombineLambda = new ProductsCombineLambda(this.this$0, dVar);
        productsCombineLambda.L$0 = list;
        productsCombineLambda.L$1 = list2;
        // Returns the groups directly, since invokeSuspend never suspends.
        return productsCombineLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = (List) this.L$0;
        List list2 = (List) this.L$1;
        PaymentProductsViewModel paymentProductsViewModel = this.this$0;
        // A non-empty svod list gives SUBSCRIPTION and an empty one gives DTO; for example an
        // empty svod list with two tvod products gives DTO and the tvod branch below.
        boolean z = true;
        if (!(!list.isEmpty())) {
            z = false;
        }
        paymentProductsViewModel.consumptionMode = !z ? ConsumptionMode.DTO : ConsumptionMode.SUBSCRIPTION;
        // The svod list is applied before the mode check, so this happens in both modes, even when
        // the list is empty.
        PaymentProductsViewModel.applySvodProducts(this.this$0, list);
        // The branch reads the mode field just written, after applySvodProducts has run.
        if (this.this$0.consumptionMode == ConsumptionMode.SUBSCRIPTION) {
            PaymentProductsViewModel paymentProductsViewModel2 = this.this$0;
            PaymentUiConverter paymentUiConverter = paymentProductsViewModel2.paymentUiConverter;
            PaymentScreenArgs paymentScreenArgs = paymentProductsViewModel2.args;
            // args is late-initialized; if unset, the call below throws instead of grouping.
            // Otherwise args.isSport() is passed to the grouping.
            if (paymentScreenArgs != null) {
                return paymentUiConverter.groupProducts(list, paymentScreenArgs.isSport());
            }
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        PaymentProductsViewModel paymentProductsViewModel3 = this.this$0;
        // In DTO mode the svod list is not grouped; the tvod list is built into groups together
        // with the view model's elementInfo.
        return paymentProductsViewModel3.paymentUiConverter.buildTvodGroups(list2, paymentProductsViewModel3.elementInfo);
    }
}
