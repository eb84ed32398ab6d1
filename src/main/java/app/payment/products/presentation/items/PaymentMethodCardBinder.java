/*
 * Fills one payment-card rail cell from its item. The view binding comes from the holder, which
 * must be a DslRailCellDelegate.ViewHolder, and the item is cast to PaymentSource.CardSource. A
 * linked card gets layered logo icons and a title built from its card number and bonus balance. A
 * new card gets a fixed title and a logo drawable resource. PaymentMethodCardInitializer registers
 * the shared INSTANCE as the cell's bind step.
 */
package app.payment.products.presentation.items;

import android.widget.ImageView;
import android.widget.TextView;

import app.payment.sources.PaymentSource;
import ui.rail.cell.DslRailCellDelegate;
import app.image.loader.ImageLoaderKt;
import payment.tv.binding.PaymentMethodCardBinding;
import app.recycler.dsl.BindingParams;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tv.fenvinor.androidtv.R;

public final class PaymentMethodCardBinder extends Lambda implements Function1 {
  /**
   * The binder keeps no state, so one shared instance serves every cell.
   */
  public static final PaymentMethodCardBinder INSTANCE = new PaymentMethodCardBinder();

  public PaymentMethodCardBinder() {
    // Arity 1, because invoke takes only the BindingParams receiver.
    super(1);
  }

  @Override public Object invoke(Object params) {
    BindingParams bind = (BindingParams) params;
    Intrinsics.checkNotNullParameter(bind, "$receiver");
    PaymentMethodCardBinding binding = (PaymentMethodCardBinding) ((DslRailCellDelegate.ViewHolder) bind.holder).binding;
    // An item that is not a CardSource throws ClassCastException here, before any view is touched.
    PaymentSource.CardSource card = (PaymentSource.CardSource) bind.item;
    // Only these two subtypes are handled. Any other CardSource leaves the recycled views showing
    // whatever an earlier bind put there.
    if (card instanceof PaymentSource.CardSource.LinkedCardSource) {
      TextView descriptionView = binding.descriptionView;
      // The string is only the label used in the NullPointerException message if the binding field
      // is null.
      Intrinsics.checkNotNullExpressionValue(descriptionView, "paymentMethodCardDescription");
      PlaybackHelpersKt.setTextWithArgs(descriptionView, R.string.payment_method_sber_spasibo_description, new Object[0]);
      ImageView logoView = binding.logoView;
      Intrinsics.checkNotNullExpressionValue(logoView, "paymentMethodCardLogo");
      DslRailCellDelegate.ViewHolder viewHolder = (DslRailCellDelegate.ViewHolder) bind.holder;
      PaymentSource.CardSource.LinkedCardSource linkedCardSource = (PaymentSource.CardSource.LinkedCardSource) card;
      // The layered background is built from the item view with the card's logoIcons and
      // logoSpace, and it replaces any earlier background.
      logoView.setBackground(ImageLoaderKt.createLayeredIcons(viewHolder.itemView, linkedCardSource.logoIcons, linkedCardSource.logoSpace));
      // For example, a cardNumber of "4000001234" becomes "1234" in the title, while a number
      // shorter than four characters is used whole.
      TextView titleView = binding.titleView;
      Intrinsics.checkNotNullExpressionValue(titleView, "paymentMethodCardTitle");
      // The title is given the card number trimmed by takeLast to 4 characters and the bonus balance,
      // in that order, matching the string's format arguments.
      PlaybackHelpersKt.setTextWithArgs(titleView, R.string.payment_method_linked_sber_spasibo, StringsKt.takeLast(linkedCardSource.cardNumber, 4), linkedCardSource.bonusBalance);
    } else if (card instanceof PaymentSource.CardSource.NewCardSource) {
      TextView titleView = binding.titleView;
      Intrinsics.checkNotNullExpressionValue(titleView, "paymentMethodCardTitle");
      PlaybackHelpersKt.setTextWithArgs(titleView, R.string.payment_method_sber_spasibo, new Object[0]);
      TextView descriptionView = binding.descriptionView;
      Intrinsics.checkNotNullExpressionValue(descriptionView, "paymentMethodCardDescription");
      PlaybackHelpersKt.setTextWithArgs(descriptionView, R.string.payment_method_sber_spasibo_description, new Object[0]);
      ImageView logoView = binding.logoView;
      Intrinsics.checkNotNullExpressionValue(logoView, "paymentMethodCardLogo");
      // logo is a drawable resource id resolved through the holder's context, and an id that does
      // not resolve makes getDrawable throw.
      logoView.setBackground(app.view.extensions.CommonExtensionsKt.getViewHolderContext(bind.holder).getDrawable(((PaymentSource.CardSource.NewCardSource) card).logo));
    }
    // Returns Unit because the binder is called only for its effects on the views.
    return Unit.INSTANCE;
  }
}
