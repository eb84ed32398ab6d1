/*
 * Supplies a flow for the view model's element read from the local database, as a no-argument
 * function. It checks the element id and type, opens the element queries on the database of the
 * tvod use case's repository, and observes the element by id. Each database value is then mapped
 * through ElementDbToElement, and the mapped flow is wrapped with wrapFlow before being returned.
 */
package payment.tv.coroutines;

import java.util.Objects;

import app.data.mapper.ElementDbToElement;
import app.serialization.codec.ContentPayload;
import app.database.queries.ElementTableDao;
import ru.fenvinor.core.util.flow.operators.FlowOperatorsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.Flow;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel;
import ru.fenvinor.sdk.data.repository.ProductRepositoryImpl;
import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;
import ru.fenvinor.sdk.domain.usecase.products.GetTvodProductsUseCase;

public final class TvodProductsFetcher extends Lambda implements Function0 {
    public final PaymentProductsViewModel this$0;

    public TvodProductsFetcher(PaymentProductsViewModel paymentProductsViewModel) {
        super(0);
        this.this$0 = paymentProductsViewModel;
    }

    @Override
    public Object invoke() {
        PaymentProductsViewModel paymentProductsViewModel = this.this$0;
        GetTvodProductsUseCase getTvodProductsUseCase = paymentProductsViewModel.getTvodProductsUseCase;
        String elementId = PaymentProductsViewModel.getElementId(paymentProductsViewModel);
        ElementType elementType = PaymentProductsViewModel.getElementType(this.this$0);
        // The id and type are checked once for the use case and again for the repository; the type
        // is checked but only the id reaches the query.
        Objects.requireNonNull(getTvodProductsUseCase);
        Intrinsics.checkNotNullParameter(elementId, "elementId");
        Intrinsics.checkNotNullParameter(elementType, "type");
        // The repository is cast to ProductRepositoryImpl and its database to ContentPayload; a
        // different implementation would fail with ClassCastException.
        ProductRepositoryImpl productRepository = (ProductRepositoryImpl) getTvodProductsUseCase.repository;
        Objects.requireNonNull(productRepository);
        Intrinsics.checkNotNullParameter(elementId, "elementId");
        Intrinsics.checkNotNullParameter(elementType, "type");
        // observeElement is keyed only by the element id, so two elements with the same id but
        // different types read the same row.
        Flow<ElementResponse> elementFlow = ((ElementTableDao) ((ContentPayload) productRepository.database).createElementQueries()).observeElement(elementId);
        return FlowOperatorsKt.wrapFlow(new ElementDbToElement(elementFlow));
    }
}
