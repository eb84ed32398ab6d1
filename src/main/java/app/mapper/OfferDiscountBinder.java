/*
 * Fills a free bundle offer cell from a PurchaseItem.Discount item: the choosing title,
 * description, price title and price description, a remote image, the first button's text, the
 * content count, and two click handlers. The binding comes from the holder's ViewHolder and must
 * have been made by the free bundle inflater. The builder that created this binder is stored, and
 * the binder itself goes to each click listener together with the current params.
 */
package app.mapper;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.squareup.picasso.Transformation;

import unnamed.FteClickListener;

import app.recycler.dsl.BindingParams;
import app.ui.text.TextViewExtensionsKt;
import app.client.feature.subscriptions.tv.databinding.ItemSubscriptionDetailsOfferFreeBundleBinding;
import app.subscription.purchase.PurchaseItem;
import app.preset.ImageParams;
import app.image.loader.ImageLoaderKt;
import ui.rail.cell.DslRailCellDelegate;

public final class OfferDiscountBinder extends Lambda implements Function1 {
    /**
     * The builder that created this binder; it stays fixed for the binder's lifetime.
     */
    public final OfferDiscountDelegateBuilder parentConfig;

    public OfferDiscountBinder(OfferDiscountDelegateBuilder offerDiscountDelegateBuilder) {
        super(1);
        this.parentConfig = offerDiscountDelegateBuilder;
    }

    @Override
    public Object invoke(Object obj) {
        BindingParams bindingParams = (BindingParams) obj;
        Intrinsics.checkNotNullParameter(bindingParams, "$receiver");
        // The cast fails if the holder's binding is not the free bundle binding.
        ItemSubscriptionDetailsOfferFreeBundleBinding binding = (ItemSubscriptionDetailsOfferFreeBundleBinding) ((DslRailCellDelegate.ViewHolder) bindingParams.holder).binding;
        TextView textView = binding.subscriptionDetailsOfferDiscountChoosingTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "subscriptionDetailsOfferDiscountChoosingTitle");
        textView.setText(((PurchaseItem.Discount) bindingParams.item).getTitle());
        TextView textView2 = binding.subscriptionDetailsOfferDiscountDescription;
        Intrinsics.checkNotNullExpressionValue(textView2, "subscriptionDetailsOfferDiscountDescription");
        // The description goes through the setTextOrGone helper, as the content count does at the
        // end, while the title and price texts use setText directly.
        TextViewExtensionsKt.setTextOrGone(textView2, ((PurchaseItem.Discount) bindingParams.item).getDescription());
        TextView textView3 = binding.subscriptionDetailsOfferDiscountPriceTitle;
        Intrinsics.checkNotNullExpressionValue(textView3, "subscriptionDetailsOfferDiscountPriceTitle");
        textView3.setText(((PurchaseItem.Discount) bindingParams.item).getPriceTitle());
        TextView textView4 = binding.subscriptionDetailsOfferDiscountPriceDescription;
        Intrinsics.checkNotNullExpressionValue(textView4, "subscriptionDetailsOfferDiscountPriceDescription");
        textView4.setText(((PurchaseItem.Discount) bindingParams.item).getPriceDescription());
        // The back button gets an FteClickListener built from 9, this binder and the current
        // params; the first button below gets the same with 10, so the two listeners differ only
        // in that number.
        binding.subscriptionDetailsDiscountBundleBackButton.setOnClickListener(new FteClickListener(9, this, bindingParams));
        ImageView imageView = binding.subscriptionDetailsOfferDiscountImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "subscriptionDetailsOfferDiscountImage");
        // The width given to ImageParams is the display width in pixels read from the holder's
        // resources, for example 1920 on a screen 1920 pixels wide, and the format string is
        // "webp". The preset id and URL come from the item, and an empty Transformation array is
        // passed.
        ImageLoaderKt.loadImage(imageView, new ImageParams(((PurchaseItem.Discount) bindingParams.item).getPresetId(), Integer.valueOf(app.view.extensions.CommonExtensionsKt.getViewHolderResources(bindingParams.holder).getDisplayMetrics().widthPixels), null, "webp", null, null, 80, false), ((PurchaseItem.Discount) bindingParams.item).getImageUrl(), 0, 0, new Transformation[0]);
        Button button = binding.subscriptionDetailsOfferDiscountFirstButton;
        Intrinsics.checkNotNullExpressionValue(button, "subscriptionDetailsOfferDiscountFirstButton");
        button.setText(((PurchaseItem.Discount) bindingParams.item).getFirstButtonText());
        // Each bind makes a new listener, and setOnClickListener replaces the old one, so a
        // recycled holder never keeps an earlier item's params.
        binding.subscriptionDetailsOfferDiscountFirstButton.setOnClickListener(new FteClickListener(10, this, bindingParams));
        TextView textView5 = binding.subscriptionDetailsOfferDiscountContentCountDescription;
        Intrinsics.checkNotNullExpressionValue(textView5, "subscriptionDetailsOffer…ntContentCountDescription");
        TextViewExtensionsKt.setTextOrGone(textView5, ((PurchaseItem.Discount) bindingParams.item).getContentCountDescription());
        return Unit.INSTANCE;
    }
}
