/*
 * Binds a free-subscription offer item to a rail cell's views. invoke treats the holder's binding
 * as a SubscriptionOfferBinding and the item as a PurchaseItem.Free. It copies the title,
 * content-count text, description and button text into views, loads the offer image at screen
 * width, and gives two buttons their own FteClickListener. FreeSubscriptionOfferSetup creates this
 * binder and passes itself in.
 */
package app.mapper;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.view.extensions.CommonExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.picasso.Transformation;
import app.image.loader.ImageLoaderKt;
import ui.rail.cell.DslRailCellDelegate;
import app.recycler.dsl.BindingParams;
import app.ui.text.TextViewExtensionsKt;
import app.subscriptions.ui.binding.SubscriptionOfferBinding;
import app.subscription.purchase.PurchaseItem;
import app.preset.ImageParams;
import unnamed.FteClickListener;

public final class FreeSubscriptionOfferBinder extends Lambda<Unit> implements Function1<BindingParams, Unit> {
    /**
     * The setup that created this binder. invoke never reads it directly; the binder itself is
     * handed to each FteClickListener it creates.
     */
    public final FreeSubscriptionOfferSetup setup;

    public FreeSubscriptionOfferBinder(FreeSubscriptionOfferSetup setup) {
        // Arity 1 given to Lambda matches the single BindingParams argument of invoke.
        super(1);
        this.setup = setup;
    }

    @Override
    public Unit invoke(BindingParams params) {
        Intrinsics.checkNotNullParameter(params, "$receiver");
        // Both casts assume a SubscriptionOfferBinding holder and a PurchaseItem.Free item; any
        // other type throws ClassCastException on first use.
        SubscriptionOfferBinding binding = (SubscriptionOfferBinding) ((DslRailCellDelegate.ViewHolder) params.holder).binding;
        TextView subscriptionDetailsOfferFreeSubscriptionTitle = binding.note;
        Intrinsics.checkNotNullExpressionValue(subscriptionDetailsOfferFreeSubscriptionTitle, "subscriptionDetailsOfferFreeSubscriptionTitle");
        // The title is written with plain setText, so this view's visibility is left as it is. The
        // two optional texts below go through setTextOrGone instead.
        subscriptionDetailsOfferFreeSubscriptionTitle.setText(((PurchaseItem.Free) params.item).getTitle());
        TextView subscriptionDetailsOfferFreeSubscriptionContentCountDescription = binding.title;
        Intrinsics.checkNotNullExpressionValue(subscriptionDetailsOfferFreeSubscriptionContentCountDescription, "subscriptionDetailsOffer\u2026onContentCountDescription");
        TextViewExtensionsKt.setTextOrGone(subscriptionDetailsOfferFreeSubscriptionContentCountDescription, ((PurchaseItem.Free) params.item).getContentCountDescription());
        TextView subscriptionDetailsOfferFreeSubscriptionDescription = binding.subtitle;
        Intrinsics.checkNotNullExpressionValue(subscriptionDetailsOfferFreeSubscriptionDescription, "subscriptionDetailsOffer\u2026eeSubscriptionDescription");
        TextViewExtensionsKt.setTextOrGone(subscriptionDetailsOfferFreeSubscriptionDescription, ((PurchaseItem.Free) params.item).getDescription());
        Button subscriptionDetailsOfferFreeSubscriptionFirstButton = binding.action;
        Intrinsics.checkNotNullExpressionValue(subscriptionDetailsOfferFreeSubscriptionFirstButton, "subscriptionDetailsOffer\u2026eeSubscriptionFirstButton");
        // Only the label is set here; the click handling for this same button is attached on the
        // next statement.
        subscriptionDetailsOfferFreeSubscriptionFirstButton.setText(((PurchaseItem.Free) params.item).getFirstButtonText());
        // the first argument selects which click action the listener runs
        binding.action.setOnClickListener(new FteClickListener(11, this, params));
        ImageView subscriptionDetailsOfferFreeSubscriptionImage = binding.icon;
        Intrinsics.checkNotNullExpressionValue(subscriptionDetailsOfferFreeSubscriptionImage, "subscriptionDetailsOfferFreeSubscriptionImage");
        // Image request: the item's preset id, a width equal to the screen width in pixels read
        // from the holder's resources, "webp" as format, 80 in the numeric slot, and no
        // transformations. For example, a 1920-pixel-wide display requests width 1920.
        ImageLoaderKt.loadImageWithParams(subscriptionDetailsOfferFreeSubscriptionImage, new ImageParams(((PurchaseItem.Free) params.item).getPresetId(), Integer.valueOf(CommonExtensionsKt.getViewHolderResources(params.holder).getDisplayMetrics().widthPixels), null, "webp", null, null, 80, false), ((PurchaseItem.Free) params.item).getImageUrl(), 0, 0, new Transformation[0]);
        // The second button gets its own listener with a different selector, sharing the same
        // binder and params.
        binding.button.setOnClickListener(new FteClickListener(12, this, params));
        // Unit is returned because the binder is used as a Kotlin Function1 whose result is Unit.
        return Unit.INSTANCE;
    }
}
