/*
 * Fills one payment period cell from a long subscription. It takes the item and the view holder
 * out of BindingParams. It then copies the price, original price, period count and unit, per-month
 * price, title, title color, description and button text into the holder's PaymentPeriodBinding.
 * It runs on each bind, so every field it touches is rewritten for whatever item the reused holder
 * now shows.
 */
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

public final class PaymentPeriodBinder extends Lambda<Unit> implements Function1<BindingParams<?, ?>, Unit> {
    public static final PaymentPeriodBinder INSTANCE = new PaymentPeriodBinder();

    public PaymentPeriodBinder() {
        super(1);
    }

    @Override
    public Unit invoke(BindingParams<?, ?> bindingParams) {
        Intrinsics.checkNotNullParameter(bindingParams, "$receiver");
        // Both casts assume the cell is used only for LongSubscription items with a
        // PaymentPeriodBinding holder; any other item or holder type throws ClassCastException
        // here.
        SubscriptionPurchase.LongSubscription item = (SubscriptionPurchase.LongSubscription) bindingParams.item;
        DslRailCellDelegate.ViewHolder<PaymentPeriodBinding> holder = (DslRailCellDelegate.ViewHolder<PaymentPeriodBinding>) bindingParams.holder;
        PaymentPeriodBinding paymentPeriodBinding = holder.binding;
        TextView priceView = paymentPeriodBinding.paymentPeriodPrice;
        // Each checkNotNullExpressionValue call throws, naming the field, if the binding holds
        // null for that view.
        Intrinsics.checkNotNullExpressionValue(priceView, "paymentPeriodPrice");
        priceView.setText(item.getPriceWithCurrency());
        TextView originPriceView = paymentPeriodBinding.paymentPeriodOriginPrice;
        Intrinsics.checkNotNullExpressionValue(originPriceView, "paymentPeriodOriginPrice");
        // The original price and the per-month price go through setTextOrGone instead of plain
        // setText, unlike the other text fields.
        TextViewExtensionsKt.setTextOrGone(originPriceView, item.getOriginalPriceWithCurrency());
        TextView countView = paymentPeriodBinding.paymentPeriodCount;
        Intrinsics.checkNotNullExpressionValue(countView, "paymentPeriodCount");
        countView.setText(item.getPeriod().getCount());
        TextView monthView = paymentPeriodBinding.paymentPeriodMonth;
        Intrinsics.checkNotNullExpressionValue(monthView, "paymentPeriodMonth");
        monthView.setText(item.getPeriod().getUnit());
        TextView pricePerMonthView = paymentPeriodBinding.paymentPeriodPricePerMonth;
        Intrinsics.checkNotNullExpressionValue(pricePerMonthView, "paymentPeriodPricePerMonth");
        TextViewExtensionsKt.setTextOrGone(pricePerMonthView, item.getPeriodPerMonth());
        TextView titleView = paymentPeriodBinding.paymentPeriodTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "paymentPeriodTitle");
        titleView.setText(item.getTitle());
        // The item supplies a color value, which resolveColor turns into the color setTextColor
        // needs, using the context taken from the holder.
        paymentPeriodBinding.paymentPeriodTitle.setTextColor(CommonExtensionsKt.resolveColor(CommonExtensionsKt.getViewHolderContext(holder), item.getTitleColor()));
        TextView descriptionView = paymentPeriodBinding.paymentPeriodDescription;
        Intrinsics.checkNotNullExpressionValue(descriptionView, "paymentPeriodDescription");
        descriptionView.setText(item.getDescription());
        Button button = paymentPeriodBinding.paymentPeriodButton;
        Intrinsics.checkNotNullExpressionValue(button, "paymentPeriodButton");
        button.setText(item.getPeriodButtonText());
        return Unit.INSTANCE;
    }
}
