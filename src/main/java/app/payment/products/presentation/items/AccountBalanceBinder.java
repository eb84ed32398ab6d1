/*
 * Binds an account-balance payment item into a payment-method card cell. The holder's binding is
 * cast to the card binding, and the title, description and logo-text views are filled from string
 * resources. The logo text is formatted with the item's balance. AccountBalanceConfigurer passes
 * the single shared instance to the rail cell DSL as the cell's bind step.
 */
package app.payment.products.presentation.items;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.payment.sources.PaymentSource;
import ui.rail.cell.DslRailCellDelegate;
import app.recycler.dsl.BindingParams;

import payment.tv.binding.PaymentMethodCardBinding;

import tv.fenvinor.androidtv.R;

public final class AccountBalanceBinder extends Lambda<Unit> implements Function1<BindingParams<PaymentSource.OkkoAccount, DslRailCellDelegate.ViewHolder>, Unit> {
    public static final AccountBalanceBinder INSTANCE = new AccountBalanceBinder();

    public AccountBalanceBinder() {
        super(1);
    }

    @Override
    public Unit invoke(BindingParams<PaymentSource.OkkoAccount, DslRailCellDelegate.ViewHolder> bindingParams) {
        // The cast assumes the holder was built from the card layout, as the card inflater
        // produces; a holder with any other binding type throws ClassCastException here.
        PaymentMethodCardBinding paymentMethodCardBinding = (PaymentMethodCardBinding) bindingParams.holder.binding;
        TextView textView = paymentMethodCardBinding.titleView;
        PlaybackHelpersKt.setTextWithArgs(textView, R.string.payment_method_okko_account);
        TextView textView2 = paymentMethodCardBinding.descriptionView;
        PlaybackHelpersKt.setTextWithArgs(textView2, R.string.payment_method_okko_account_description);
        TextView textView3 = paymentMethodCardBinding.logoTextView;
        // The balance is the format argument of the value string, so the logo slot shows the
        // amount as text instead of an image.
        PlaybackHelpersKt.setTextWithArgs(textView3, R.string.payment_method_value_rub, bindingParams.item.getBalance());
        return Unit.INSTANCE;
    }
}
