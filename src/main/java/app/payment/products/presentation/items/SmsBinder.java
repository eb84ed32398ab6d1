/*
 * Binds a mobile-phone payment item into a payment-method card cell. The title and description
 * come from string resources, and the logo background is a layered icon built from the item's
 * icons and spacing. The description is then rewritten with the minimum and maximum commission.
 * SmsConfigurer registers the shared instance as the cell's bind step.
 */
package app.payment.products.presentation.items;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.image.loader.ImageLoaderKt;
import app.payment.sources.PaymentSource;
import ui.rail.cell.DslRailCellDelegate;
import app.recycler.dsl.BindingParams;

import payment.tv.binding.PaymentMethodCardBinding;

import tv.fenvinor.androidtv.R;

public final class SmsBinder extends Lambda<Unit> implements Function1<BindingParams<PaymentSource.MobilePhone, DslRailCellDelegate.ViewHolder>, Unit> {
    public static final SmsBinder INSTANCE = new SmsBinder();

    public SmsBinder() {
        super(1);
    }

    @Override
    public Unit invoke(BindingParams<PaymentSource.MobilePhone, DslRailCellDelegate.ViewHolder> bindingParams) {
        PaymentMethodCardBinding paymentMethodCardBinding = (PaymentMethodCardBinding) bindingParams.holder.binding;
        TextView textView = paymentMethodCardBinding.titleView;
        PlaybackHelpersKt.setTextWithArgs(textView, R.string.payment_method_sms);
        TextView textView2 = paymentMethodCardBinding.descriptionView;
        PlaybackHelpersKt.setTextWithArgs(textView2, R.string.payment_method_sms_description);
        ImageView imageView = paymentMethodCardBinding.logoView;
        // The item view, icon list and spacing go to createLayeredIcons, and the returned drawable
        // becomes the logo background.
        imageView.setBackground(ImageLoaderKt.createLayeredIcons(bindingParams.holder.itemView, bindingParams.item.getLogoIcons(), bindingParams.item.getLogoSpace()));
        TextView textView3 = paymentMethodCardBinding.descriptionView;
        // This replaces the unformatted description set above. The commission minimum and maximum
        // fill the string's two format arguments, in that order.
        PlaybackHelpersKt.setTextWithArgs(textView3, R.string.payment_method_sms_description, bindingParams.item.getCommissionInfo().getMin(), bindingParams.item.getCommissionInfo().getMax());
        return Unit.INSTANCE;
    }
}
