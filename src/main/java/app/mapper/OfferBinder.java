/*
 * Binds a PurchaseItem.Simple offer to a SubscriptionPlansBinding cell. invoke fills the title,
 * image, content-count text, description, price title and button text, and attaches two click
 * listeners. It also shows or hides the renewal alert and sets its text. The image request matches
 * the free-offer binder's: screen width, webp, 80.
 */
package app.mapper;

import android.view.View;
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
import app.subscriptions.ui.binding.SubscriptionPlansBinding;
import app.subscription.purchase.PurchaseItem;
import app.preset.ImageParams;
import unnamed.FteClickListener;

public final class OfferBinder extends Lambda<Unit> implements Function1<BindingParams, Unit> {
    /**
     * The AdvantagesDelegateBuilder this binder was made with. invoke never reads it; the binder
     * itself goes into each FteClickListener.
     */
    public final AdvantagesDelegateBuilder builder;

    public OfferBinder(AdvantagesDelegateBuilder builder) {
        super(1);
        this.builder = builder;
    }

    @Override
    public Unit invoke(BindingParams params) {
        Intrinsics.checkNotNullParameter(params, "$receiver");
        // Both casts assume a SubscriptionPlansBinding holder and a PurchaseItem.Simple item;
        // other types throw ClassCastException.
        SubscriptionPlansBinding binding = (SubscriptionPlansBinding) ((DslRailCellDelegate.ViewHolder) params.holder).binding;
        TextView subscriptionDetailsOfferChoosingTitle = binding.price;
        Intrinsics.checkNotNullExpressionValue(subscriptionDetailsOfferChoosingTitle, "subscriptionDetailsOfferChoosingTitle");
        // Item fields map to binding fields exactly as written here: title to price, content count
        // to oldPrice, description to badge, price title to note, renewable info to title. Keep
        // this mapping when editing.
        subscriptionDetailsOfferChoosingTitle.setText(((PurchaseItem.Simple) params.item).getTitle());
        ImageView subscriptionDetailsOfferImage = binding.icon;
        Intrinsics.checkNotNullExpressionValue(subscriptionDetailsOfferImage, "subscriptionDetailsOfferImage");
        // Width comes from the holder's display metrics. On a 1280-pixel-wide screen, for example,
        // the request carries width 1280.
        ImageLoaderKt.loadImageWithParams(subscriptionDetailsOfferImage, new ImageParams(((PurchaseItem.Simple) params.item).getPresetId(), Integer.valueOf(CommonExtensionsKt.getViewHolderResources(params.holder).getDisplayMetrics().widthPixels), null, "webp", null, null, 80, false), ((PurchaseItem.Simple) params.item).getImageUrl(), 0, 0, new Transformation[0]);
        TextView subscriptionDetailsOfferContentCountDescription = binding.oldPrice;
        Intrinsics.checkNotNullExpressionValue(subscriptionDetailsOfferContentCountDescription, "subscriptionDetailsOfferContentCountDescription");
        // Content count and description are optional and go through setTextOrGone, unlike title
        // and price title.
        TextViewExtensionsKt.setTextOrGone(subscriptionDetailsOfferContentCountDescription, ((PurchaseItem.Simple) params.item).getContentCountDescription());
        TextView subscriptionDetailsOfferDescription = binding.badge;
        Intrinsics.checkNotNullExpressionValue(subscriptionDetailsOfferDescription, "subscriptionDetailsOfferDescription");
        TextViewExtensionsKt.setTextOrGone(subscriptionDetailsOfferDescription, ((PurchaseItem.Simple) params.item).getDescription());
        TextView subscriptionDetailsOfferPriceTitle = binding.note;
        Intrinsics.checkNotNullExpressionValue(subscriptionDetailsOfferPriceTitle, "subscriptionDetailsOfferPriceTitle");
        subscriptionDetailsOfferPriceTitle.setText(((PurchaseItem.Simple) params.item).getPriceTitle());
        // the first argument selects which click action the listener runs
        binding.button.setOnClickListener(new FteClickListener(13, this, params));
        Button subscriptionDetailsOfferFirstButton = binding.action;
        Intrinsics.checkNotNullExpressionValue(subscriptionDetailsOfferFirstButton, "subscriptionDetailsOfferFirstButton");
        // Sets the label of the button whose listener is attached on the next line.
        subscriptionDetailsOfferFirstButton.setText(((PurchaseItem.Simple) params.item).getFirstButtonText());
        // The action button gets a separate selector from the other button, with the same binder
        // and params.
        binding.action.setOnClickListener(new FteClickListener(14, this, params));
        // The alert is binding.title, used first as a View for visibility and then as a TextView
        // for its text.
        View subscriptionDetailsOfferAlert = binding.title;
        Intrinsics.checkNotNullExpressionValue(subscriptionDetailsOfferAlert, "subscriptionDetailsOfferAlert");
        // The alert view is visible only for renewable items.
        subscriptionDetailsOfferAlert.setVisibility(!((PurchaseItem.Simple) params.item).isRenewable() ? View.GONE : View.VISIBLE);
        TextView subscriptionDetailsOfferAlert2 = binding.title;
        Intrinsics.checkNotNullExpressionValue(subscriptionDetailsOfferAlert2, "subscriptionDetailsOfferAlert");
        // The text is set whatever the renewable flag is, so a hidden alert still holds the latest
        // item's info when the cell is reused.
        subscriptionDetailsOfferAlert2.setText(((PurchaseItem.Simple) params.item).getRenewableInfo());
        return Unit.INSTANCE;
    }
}
