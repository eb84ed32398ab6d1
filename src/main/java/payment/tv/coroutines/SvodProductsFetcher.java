/*
 * Supplies the flow of subscription products for the view model's element, as a no-argument
 * function. It reads the element id and type from the view model and asks the repository behind
 * the svod use case to observe the product list. For sport content no comparator is passed;
 * otherwise a new SubscriptionPeriodComparator is.
 */
package payment.tv.coroutines;

import java.util.List;
import java.util.Objects;

import app.billing.product.Product;
import app.live.filter.SubscriptionPeriodComparator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.Flow;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel;
import ru.fenvinor.sdk.data.repository.ProductRepositoryImpl;
import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.sdk.domain.usecase.products.GetSvodProductsUseCase;

public final class SvodProductsFetcher extends Lambda implements Function0 {
    public final PaymentProductsViewModel this$0;

    public SvodProductsFetcher(PaymentProductsViewModel paymentProductsViewModel) {
        super(0);
        this.this$0 = paymentProductsViewModel;
    }

    @Override
    public Object invoke() {
        Flow<List<Product.SubscriptionProduct>> productsFlow;
        // isSport chooses only the comparator: sport gets null, everything else a
        // SubscriptionPeriodComparator; the id, type and repository call are the same in both
        // branches.
        if (PaymentProductsViewModel.getArgs(this.this$0).isSport) {
            PaymentProductsViewModel paymentProductsViewModel = this.this$0;
            GetSvodProductsUseCase getSvodProductsUseCase = paymentProductsViewModel.getSvodProductsUseCase;
            String elementId = PaymentProductsViewModel.getElementId(paymentProductsViewModel);
            ElementType elementType = PaymentProductsViewModel.getElementType(this.this$0);
            // requireNonNull throws NullPointerException if the use case is missing; the parameter
            // checks then reject a null id or type before the repository is called.
            Objects.requireNonNull(getSvodProductsUseCase);
            Intrinsics.checkNotNullParameter(elementId, "elementId");
            Intrinsics.checkNotNullParameter(elementType, "type");
            // The use case's repository is cast to ProductRepositoryImpl; another implementation
            // would fail the cast with ClassCastException.
            productsFlow = ((ProductRepositoryImpl) getSvodProductsUseCase.repository).observeSvodProductList(elementId, elementType, null);
        } else {
            PaymentProductsViewModel paymentProductsViewModel2 = this.this$0;
            GetSvodProductsUseCase getSvodProductsUseCase2 = paymentProductsViewModel2.getSvodProductsUseCase;
            String elementId2 = PaymentProductsViewModel.getElementId(paymentProductsViewModel2);
            ElementType elementType2 = PaymentProductsViewModel.getElementType(this.this$0);
            // A new comparator is created on each invoke, so calls share no comparator state.
            SubscriptionPeriodComparator subscriptionPeriodComparator = new SubscriptionPeriodComparator();
            Objects.requireNonNull(getSvodProductsUseCase2);
            Intrinsics.checkNotNullParameter(elementId2, "elementId");
            Intrinsics.checkNotNullParameter(elementType2, "type");
            productsFlow = ((ProductRepositoryImpl) getSvodProductsUseCase2.repository).observeSvodProductList(elementId2, elementType2, subscriptionPeriodComparator);
        }
        // The flow is returned as Object because Function0 is used here without a type argument.
        return productsFlow;
    }
}
