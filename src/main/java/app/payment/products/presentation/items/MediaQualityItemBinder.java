/*
 * Fills a media-quality cell from a Tvod purchase: title, prices, sound-quality icon, HDR icon,
 * audio languages and subtitles. It runs on each bind. The holder must be a
 * DslRailCellDelegate.ViewHolder that holds a PaymentProductBinding, and the item must be a
 * Purchase.Tvod, or the casts throw ClassCastException.
 */
package app.payment.products.presentation.items;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.recycler.dsl.BindingParams;
import app.sport.product.Purchase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import payment.tv.binding.PaymentProductBinding;
import ui.rail.cell.DslRailCellDelegate;

public final class MediaQualityItemBinder extends Lambda implements Function1 {
    public static final MediaQualityItemBinder instance = new MediaQualityItemBinder();

    public MediaQualityItemBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        BindingParams bindingParams = (BindingParams) obj;
        Intrinsics.checkNotNullParameter(bindingParams, "$receiver");
        PaymentProductBinding paymentProductBinding = (PaymentProductBinding) ((DslRailCellDelegate.ViewHolder) bindingParams.holder).binding;
        Purchase.Tvod tvodPurchase = (Purchase.Tvod) bindingParams.item;
        TextView textView = paymentProductBinding.descriptionView;
        Intrinsics.checkNotNullExpressionValue(textView, "paymentMediaQualityName");
        textView.setText(tvodPurchase.getTitle());
        TextView textView2 = paymentProductBinding.oldPriceView;
        Intrinsics.checkNotNullExpressionValue(textView2, "paymentMediaQualityPrice");
        // oldPriceView receives the current price, and priceView receives the original price,
        // which is shown only when the purchase has a discount.
        textView2.setText(tvodPurchase.getPriceWithCurrency());
        TextView textView3 = paymentProductBinding.priceView;
        Intrinsics.checkNotNullExpressionValue(textView3, "paymentMediaQualityOriginPrice");
        textView3.setText(tvodPurchase.getOriginalPriceWithCurrency());
        View textView4 = paymentProductBinding.priceView;
        Intrinsics.checkNotNullExpressionValue(textView4, "paymentMediaQualityOriginPrice");
        // Every view's visibility is set on each bind, so a recycled holder does not keep the
        // state of the previous item. GONE also removes the view from layout.
        textView4.setVisibility(tvodPurchase.getHasDiscount() ? View.VISIBLE : View.GONE);
        AppCompatImageView appCompatImageView = paymentProductBinding.iconView;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "paymentSoundQualityIcon");
        app.view.extensions.CommonExtensionsKt.setImageResourceOrGone(appCompatImageView, tvodPurchase.getSoundQualityIcon());
        View view = paymentProductBinding.logoView;
        Intrinsics.checkNotNullExpressionValue(view, "paymentMediaQualityHdrIcon");
        view.setVisibility(tvodPurchase.getHasHdr() ? View.VISIBLE : View.GONE);
        AppCompatTextView appCompatTextView = paymentProductBinding.badgeView;
        appCompatTextView.setText(tvodPurchase.getLanguages());
        // An empty string hides the view. getLanguages and getSubtitles must not return null,
        // since length is called on them.
        appCompatTextView.setVisibility(tvodPurchase.getLanguages().length() > 0 ? View.VISIBLE : View.GONE);
        AppCompatTextView appCompatTextView2 = paymentProductBinding.titleView;
        appCompatTextView2.setText(tvodPurchase.getSubtitles());
        appCompatTextView2.setVisibility(tvodPurchase.getSubtitles().length() > 0 ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
