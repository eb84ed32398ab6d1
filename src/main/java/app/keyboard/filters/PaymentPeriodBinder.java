package app.keyboard.filters;

import android.widget.Button;
import android.widget.TextView;

import app.recycler.dsl.BindingParams;
import app.sport.product.Purchase.SubscriptionPurchase;
import app.ui.paymentperiod.PaymentPeriodBinding;
import app.view.extensions.CommonExtensionsKt;
import app.ui.text.TextViewExtensionsKt;
import ui.rail.cell.DslRailCellDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fills a payment period cell from a LongSubscription; every view is rewritten on each bind, so a
 * recycled holder keeps nothing from its previous item.
 */
public final class PaymentPeriodBinder extends Lambda<Unit> implements Function1<BindingParams<DslRailCellDelegate.ViewHolder<PaymentPeriodBinding>, SubscriptionPurchase.LongSubscription>, Unit> {
    public static final PaymentPeriodBinder INSTANCE = new PaymentPeriodBinder();

    public PaymentPeriodBinder() {
        super(1);
    }

    @Override
    public Unit invoke(BindingParams<DslRailCellDelegate.ViewHolder<PaymentPeriodBinding>, SubscriptionPurchase.LongSubscription> bindingParams) {
        Intrinsics.checkNotNullParameter(bindingParams, "$receiver");
        PaymentPeriodBinding paymentPeriodBinding = bindingParams.holder.binding;
        TextView priceView = paymentPeriodBinding.paymentPeriodPrice;
        Intrinsics.checkNotNullExpressionValue(priceView, "paymentPeriodPrice");
        priceView.setText(bindingParams.item.priceWithCurrency);
        TextView originPriceView = paymentPeriodBinding.paymentPeriodOriginPrice;
        Intrinsics.checkNotNullExpressionValue(originPriceView, "paymentPeriodOriginPrice");
        // The original price is hidden when the item has none, leaving only the current price.
        TextViewExtensionsKt.setTextOrGone(originPriceView, bindingParams.item.originalPriceWithCurrency);
        TextView countView = paymentPeriodBinding.paymentPeriodCount;
        Intrinsics.checkNotNullExpressionValue(countView, "paymentPeriodCount");
        countView.setText(bindingParams.item.period.count);
        TextView monthView = paymentPeriodBinding.paymentPeriodMonth;
        Intrinsics.checkNotNullExpressionValue(monthView, "paymentPeriodMonth");
        monthView.setText(bindingParams.item.period.month);
        TextView pricePerMonthView = paymentPeriodBinding.paymentPeriodPricePerMonth;
        Intrinsics.checkNotNullExpressionValue(pricePerMonthView, "paymentPeriodPricePerMonth");
        // Price per month is shown only when the item provides it; the short-subscription binder
        // always hides it.
        TextViewExtensionsKt.setTextOrGone(pricePerMonthView, bindingParams.item.periodPerMonth);
        TextView titleView = paymentPeriodBinding.paymentPeriodTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "paymentPeriodTitle");
        titleView.setText(bindingParams.item.title);
        // The title color comes from the item's color value, resolved against the holder's
        // context, so it follows the current theme.
        paymentPeriodBinding.paymentPeriodTitle.setTextColor(CommonExtensionsKt.resolveColor(CommonExtensionsKt.getViewHolderContext(bindingParams.holder), bindingParams.item.titleColor));
        TextView descriptionView = paymentPeriodBinding.paymentPeriodDescription;
        Intrinsics.checkNotNullExpressionValue(descriptionView, "paymentPeriodDescription");
        descriptionView.setText(bindingParams.item.description);
        Button button = paymentPeriodBinding.paymentPeriodButton;
        Intrinsics.checkNotNullExpressionValue(button, "paymentPeriodButton");
        button.setText(bindingParams.item.periodButtonText);
        return Unit.INSTANCE;
    }
}
