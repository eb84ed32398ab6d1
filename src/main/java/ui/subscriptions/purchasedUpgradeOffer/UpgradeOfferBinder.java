/*
 * Binds one SubscriptionExpandingOfferItem into the SubscriptionDetailsBinding of a
 * DslRailCellDelegate ViewHolder. It loads the cover image at the view's current width with a
 * pixel size read from R.dimen.dp12, then sets the subtitle to a fixed string and the title to the
 * subscription description. It also sets the primary button's visibility and click listener.
 * UpgradeOfferRecycleConfigurer registers it as the bind block, and UpgradeOfferClickClearer
 * removes the listener when the holder is recycled.
 */
package ui.subscriptions.purchasedUpgradeOffer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.loader.ImageLoaderKt;
import app.preset.ImageParams;
import app.recycler.dsl.BindingParams;
import app.subscription.purchase.SubscriptionExpandingOfferItem;
import app.subscriptions.ui.binding.SubscriptionDetailsBinding;
import app.view.extensions.CommonExtensionsKt;

import com.squareup.picasso.Transformation;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.fenvinor.androidtv.R;

import ui.rail.cell.DslRailCellDelegate.ViewHolder;

import unnamed.FteClickListener;

/**
 * Bind block for the upgrade-offer cell. It fills the cover, both texts, and the primary button
 * each time a holder is bound to an SubscriptionExpandingOfferItem.
 */
public final class UpgradeOfferBinder extends Lambda implements Function1 {
    /**
     * This is the configurer that created this binder. It is handed to each click listener
     * together with the bind params.
     */
    public final UpgradeOfferRecycleConfigurer config;

    public UpgradeOfferBinder(UpgradeOfferRecycleConfigurer upgradeOfferRecycleConfigurer) {
        super(1);
        this.config = upgradeOfferRecycleConfigurer;
    }

    @Override
    public Object invoke(Object obj) {
        BindingParams bindingParams2 = (BindingParams) obj;
        Intrinsics.checkNotNullParameter(bindingParams2, "$receiver");
        SubscriptionDetailsBinding binding = (SubscriptionDetailsBinding) ((ViewHolder) bindingParams2.holder).binding;
        ImageView imageView = binding.icon;
        Intrinsics.checkNotNullExpressionValue(imageView, "itemPurchasedSubscriptionUpgradeOfferCover");
        ImageView imageView2 = binding.icon;
        Intrinsics.checkNotNullExpressionValue(imageView2, "itemPurchasedSubscriptionUpgradeOfferCover");
        // getWidth() is 0 until the view has been laid out, so the first bind of a fresh holder
        // may request the image with width 0.
        Integer valueOf = Integer.valueOf(imageView2.getWidth());
        int dimensionPixelSize = CommonExtensionsKt.getViewHolderResources(bindingParams2.holder).getDimensionPixelSize(R.dimen.dp12);
        Transformation[] transformationArr = new Transformation[0];
        ImageLoaderKt.loadImage(imageView, new ImageParams("1042", valueOf, null, "webp", null, null, 80, false), ((SubscriptionExpandingOfferItem) bindingParams2.item).getSubscription().getCover(), 0, dimensionPixelSize, transformationArr);
        TextView textView = binding.subtitle;
        Intrinsics.checkNotNullExpressionValue(textView, "itemPurchasedSubscriptionUpgradeOfferTitle");
        // binding.subtitle gets the fixed offer-title string, while binding.title (next) gets the
        // subscription description.
        textView.setText(CommonExtensionsKt.getViewHolderResources(bindingParams2.holder).getString(R.string.subscription_purchased_upgrade_offer_title));
        TextView textView2 = binding.title;
        Intrinsics.checkNotNullExpressionValue(textView2, "itemPurchasedSubscriptionUpgradeOfferDescription");
        textView2.setText(((SubscriptionExpandingOfferItem) bindingParams2.item).getSubscription().getDescription());
        OkkoButton okkoButton = binding.primaryButton;
        // The hide button is gone once the offer has been hidden
        okkoButton.setVisibility(((SubscriptionExpandingOfferItem) bindingParams2.item).isHided() ^ true ? View.VISIBLE : View.GONE);
        // A new FteClickListener is created on every bind and holds this binder and the current
        // params, so a click acts on the item bound last.
        binding.primaryButton.setOnClickListener(new FteClickListener(15, this, bindingParams2));
        return Unit.INSTANCE;
    }
}
