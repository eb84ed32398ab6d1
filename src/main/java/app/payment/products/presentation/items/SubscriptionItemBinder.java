/*
 * Fills a subscription cell from a SubscriptionItem on each bind. The name and description are
 * set, and the sport flag decides whether the cell takes focus and shows its details button. The
 * holder must hold a PaymentFooterBinding, and the item must be a SubscriptionItem, or the casts
 * fail.
 */
package app.payment.products.presentation.items;

import android.view.View;
import android.widget.TextView;

import app.payment.model.SubscriptionItem;
import app.recycler.dsl.BindingParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import payment.tv.binding.PaymentFooterBinding;
import ui.rail.cell.DslRailCellDelegate;

public final class SubscriptionItemBinder extends Lambda implements Function1 {
    public static final SubscriptionItemBinder instance = new SubscriptionItemBinder();

    public SubscriptionItemBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        BindingParams bindingParams = (BindingParams) obj;
        Intrinsics.checkNotNullParameter(bindingParams, "$receiver");
        DslRailCellDelegate.ViewHolder holder = (DslRailCellDelegate.ViewHolder) bindingParams.holder;
        PaymentFooterBinding paymentFooterBinding = (PaymentFooterBinding) holder.binding;
        // Sport subscriptions cannot take focus. This is set on every bind, so a recycled holder
        // does not keep the previous item's value.
        holder.itemView.setFocusable(!((SubscriptionItem) bindingParams.item).isSport());
        TextView textView = paymentFooterBinding.subtitleView;
        Intrinsics.checkNotNullExpressionValue(textView, "paymentPaymentSubscriptionTitle");
        textView.setText(((SubscriptionItem) bindingParams.item).getName());
        TextView textView2 = paymentFooterBinding.titleView;
        Intrinsics.checkNotNullExpressionValue(textView2, "paymentPaymentSubscriptionDescription");
        textView2.setText(((SubscriptionItem) bindingParams.item).getDescription());
        View detailsView = paymentFooterBinding.actionButton;
        Intrinsics.checkNotNullExpressionValue(detailsView, "paymentPaymentSubscriptionDetails");
        // The details button is shown only for non-sport items, matching focusability, and GONE
        // removes it from layout.
        detailsView.setVisibility(!((SubscriptionItem) bindingParams.item).isSport() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
