/*
 * Fills a payment period cell from a short subscription. It reads the item and holder from
 * BindingParams and writes the price, original price, period count and unit, title, title color,
 * description and button text. It also always hides the per-month price and hides the title when
 * the title is empty. Each bind rewrites these fields, visibility included, so a reused holder
 * shows only the current item's values.
 */
package app.keyboard.filters;

import android.view.View;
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

public final class PaymentPeriodNoPriceBinder extends Lambda<Unit> implements Function1<BindingParams<?, ?>, Unit> {
    public static final PaymentPeriodNoPriceBinder INSTANCE = new PaymentPeriodNoPriceBinder();

    public PaymentPeriodNoPriceBinder() {
        super(1);
    }

    @Override
    public Unit invoke(BindingParams<?, ?> bindingParams) {
        Intrinsics.checkNotNullParameter(bindingParams, "$receiver");
        // Both casts assume the cell is used only for ShortSubscription items with a
        // PaymentPeriodBinding holder; any other type throws ClassCastException here.
        SubscriptionPurchase.ShortSubscription item = (SubscriptionPurchase.ShortSubscription) bindingParams.item;
        DslRailCellDelegate.ViewHolder<PaymentPeriodBinding> holder = (DslRailCellDelegate.ViewHolder<PaymentPeriodBinding>) bindingParams.holder;
        PaymentPeriodBinding paymentPeriodBinding = holder.binding;
        TextView priceView = paymentPeriodBinding.paymentPeriodPrice;
        // Each checkNotNullExpressionValue call throws, naming the field, if the binding holds
        // null for that view.
        Intrinsics.checkNotNullExpressionValue(priceView, "paymentPeriodPrice");
        priceView.setText(item.getPriceWithCurrency());
        TextView originPriceView = paymentPeriodBinding.paymentPeriodOriginPrice;
        Intrinsics.checkNotNullExpressionValue(originPriceView, "paymentPeriodOriginPrice");
        // The original price goes through setTextOrGone instead of plain setText, unlike the other
        // text fields.
        TextViewExtensionsKt.setTextOrGone(originPriceView, item.getOriginalPriceWithCurrency());
        TextView countView = paymentPeriodBinding.paymentPeriodCount;
        Intrinsics.checkNotNullExpressionValue(countView, "paymentPeriodCount");
        countView.setText(item.getPeriod().getCount());
        TextView monthView = paymentPeriodBinding.paymentPeriodMonth;
        Intrinsics.checkNotNullExpressionValue(monthView, "paymentPeriodMonth");
        monthView.setText(item.getPeriod().getUnit());
        // The per-month view is typed as a plain View because only its visibility changes; no
        // per-month text is written for short subscriptions.
        View pricePerMonthView = paymentPeriodBinding.paymentPeriodPricePerMonth;
        Intrinsics.checkNotNullExpressionValue(pricePerMonthView, "paymentPeriodPricePerMonth");
        // GONE is set on every bind, so a recycled holder never keeps a per-month
        // price shown for a long subscription.
        pricePerMonthView.setVisibility(View.GONE);
        TextView titleView = paymentPeriodBinding.paymentPeriodTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "paymentPeriodTitle");
        titleView.setText(item.getTitle());
        // The title view is read again as a View only to set its visibility. For example, a title
        // of "" has length 0 and gets GONE, while a title of "Month" gets VISIBLE.
        View titleAsView = paymentPeriodBinding.paymentPeriodTitle;
        Intrinsics.checkNotNullExpressionValue(titleAsView, "paymentPeriodTitle");
        // GONE for an empty title, VISIBLE otherwise; both branches are set so that
        // recycled holders reset.
        titleAsView.setVisibility(item.getTitle().length() == 0 ? View.GONE : View.VISIBLE);
        // The color is set whether the title ends up visible or not; resolveColor maps the item's
        // color value using the holder's context.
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
