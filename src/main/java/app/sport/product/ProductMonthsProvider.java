/*
 * Supplies a Period for a subscription product on each invoke: the month count as a digit string
 * plus the matching plural word for months from the converter's resources. Both parts read
 * getPeriodCountMonth, so e.g. 3 gives "3" and the plural form for 3. Construct it with the
 * product and converter; super(0) marks a zero-argument lambda.
 */
package app.sport.product;

import app.core.resources.ResourceManager;
import app.billing.product.Product.SubscriptionProduct;
import domain.catalog.Period;

import ru.fenvinor.core.providers.resources.ResourceDataManager;
import ru.fenvinor.ui.product.tv.ProductUiConverter;

import kotlin.jvm.internal.Lambda;

import tv.fenvinor.androidtv.R;

public final class ProductMonthsProvider extends Lambda<Period> implements kotlin.jvm.functions.Function0<Period> {
    public final SubscriptionProduct product;
    public final ProductUiConverter converter;

    @Override
    public Period invoke() {
        String count = String.valueOf(this.product.getSubscription().getPeriodCountMonth());
        ResourceManager resources = this.converter.resources;
        int months = this.product.getSubscription().getPeriodCountMonth();
        Object[] formatArgs = new Object[0];
        return new Period(count, ((ResourceDataManager) resources).getQuantityString(R.plurals.global_months, months, formatArgs));
    }

    public ProductMonthsProvider(SubscriptionProduct subscriptionProduct, ProductUiConverter productUiConverter) {
        super(0);
        this.product = subscriptionProduct;
        this.converter = productUiConverter;
    }
}
