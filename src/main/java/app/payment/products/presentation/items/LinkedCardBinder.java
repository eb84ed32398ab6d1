/*
 * Fills a payment-method card cell for a bonus-card item and picks the content by the item's
 * subtype. A linked card gets a title with the last four digits of its number and a logo drawable
 * loaded by resource id. A new card gets a generic title and a layered icon built from several
 * logo icons. For any other subtype the views are not touched and keep whatever they last showed.
 * LinkedCardConfigurer installs the shared instance as the cell's bind step.
 */
package app.payment.products.presentation.items;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.image.loader.ImageLoaderKt;
import app.payment.sources.PaymentSource;
import ui.rail.cell.DslRailCellDelegate;
import app.recycler.dsl.BindingParams;
import app.view.extensions.CommonExtensionsKt;

import payment.tv.binding.PaymentMethodCardBinding;

import tv.fenvinor.androidtv.R;

public final class LinkedCardBinder extends Lambda<Unit> implements Function1<BindingParams<PaymentSource.BonusSource, DslRailCellDelegate.ViewHolder>, Unit> {
    public static final LinkedCardBinder INSTANCE = new LinkedCardBinder();

    public LinkedCardBinder() {
        super(1);
    }

    @Override
    public Unit invoke(BindingParams<PaymentSource.BonusSource, DslRailCellDelegate.ViewHolder> bindingParams) {
        PaymentMethodCardBinding paymentMethodCardBinding = (PaymentMethodCardBinding) bindingParams.holder.binding;
        PaymentSource.BonusSource bonusSource = bindingParams.item;
        // The instanceof checks decide which branch runs, and each branch casts the item to the
        // subtype it checked.
        if (bonusSource instanceof PaymentSource.BonusSource.LinkedBonusSource) {
            TextView textView = paymentMethodCardBinding.titleView;
            PlaybackHelpersKt.setTextWithArgs(textView, R.string.payment_method_linked_credit_card);
            TextView textView2 = paymentMethodCardBinding.descriptionView;
            PlaybackHelpersKt.setTextWithArgs(textView2, R.string.payment_method_credit_card_description);
            ImageView imageView = paymentMethodCardBinding.logoView;
            Context context = CommonExtensionsKt.getContext(bindingParams.holder);
            PaymentSource.BonusSource.LinkedBonusSource linkedBonusSource = (PaymentSource.BonusSource.LinkedBonusSource) bonusSource;
            // getDrawable resolves the logo resource id against the holder's context; an id that
            // does not exist throws Resources.NotFoundException.
            imageView.setBackground(context.getDrawable(linkedBonusSource.logo));
            TextView textView3 = paymentMethodCardBinding.titleView;
            // takeLast keeps at most four trailing characters. For example, "1234567890123456"
            // gives "3456", and a shorter number such as "12" is kept whole.
            String takeLast = StringsKt.takeLast(linkedBonusSource.cardNumber, 4);
            // This write replaces the plain title set at the start of the branch, so the title the
            // card finally shows includes the four digits.
            PlaybackHelpersKt.setTextWithArgs(textView3, R.string.payment_method_linked_credit_card, takeLast);
        } else if (bonusSource instanceof PaymentSource.BonusSource.NewBonusSource) {
            TextView textView4 = paymentMethodCardBinding.titleView;
            PlaybackHelpersKt.setTextWithArgs(textView4, R.string.payment_method_credit_card);
            TextView textView5 = paymentMethodCardBinding.descriptionView;
            PlaybackHelpersKt.setTextWithArgs(textView5, R.string.payment_method_credit_card_description);
            ImageView imageView2 = paymentMethodCardBinding.logoView;
            PaymentSource.BonusSource.NewBonusSource newBonusSource = (PaymentSource.BonusSource.NewBonusSource) bonusSource;
            // createLayeredIcons receives the cell's item view along with the item's icon list and
            // spacing. The drawable it returns becomes the logo background.
            imageView2.setBackground(ImageLoaderKt.createLayeredIcons(bindingParams.holder.itemView, newBonusSource.logoIcons, newBonusSource.logoSpace));
        }
        return Unit.INSTANCE;
    }
}
