/*
 * Binds a SubscriptionListItem.StandAloneItem to a stand-alone card row. It sets the name,
 * description and price text, and sets the sticker through setTextOrInvisible. The logo is loaded
 * through loadImage, using image parameters that take the item's logo height. The holder and
 * binding are cast to DslRailCellDelegate.ViewHolder and ItemSubscriptionsStandAloneCardBinding,
 * and the item is cast to StandAloneItem. Each of those casts throws ClassCastException on any
 * other type. The more button and the other decorative views are not touched here.
 */
package app.subscriptions.tv.main.rows;

import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import app.image.loader.ImageLoaderKt;
import app.preset.ImageParams;
import app.recycler.dsl.BindingParams;
import app.subscription.purchase.SubscriptionListItem;
import app.ui.text.TextViewExtensionsKt;

import ui.rail.cell.DslRailCellDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.fenvinor.feature.subscriptions.tv.databinding.ItemSubscriptionsStandAloneCardBinding;

public final class StandAloneCardBinder extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every bind.
     */
    public static final StandAloneCardBinder INSTANCE = new StandAloneCardBinder();

    public StandAloneCardBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object bindingParams) {
        BindingParams $receiver = (BindingParams) bindingParams;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        ItemSubscriptionsStandAloneCardBinding binding = (ItemSubscriptionsStandAloneCardBinding) ((DslRailCellDelegate.ViewHolder) $receiver.holder).binding;
        TextView textView = binding.subscriptionStandAloneCardTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "subscriptionStandAloneCardTitle");
        textView.setText(((SubscriptionListItem.StandAloneItem) $receiver.item).getName());
        TextView textView2 = binding.subscriptionStandAloneCardDescription;
        Intrinsics.checkNotNullExpressionValue(textView2, "subscriptionStandAloneCardDescription");
        textView2.setText(((SubscriptionListItem.StandAloneItem) $receiver.item).getDescription());
        TextView textView3 = binding.subscriptionStandAloneCardOfferSticker;
        Intrinsics.checkNotNullExpressionValue(textView3, "subscriptionStandAloneCardOfferSticker");
        // The sticker goes through setTextOrInvisible, so unlike the other text fields its
        // visibility depends on the value.
        TextViewExtensionsKt.setTextOrInvisible(textView3, ((SubscriptionListItem.StandAloneItem) $receiver.item).getSticker());
        String url = ((SubscriptionListItem.StandAloneItem) $receiver.item).getLogoUrl();
        // With no logo URL, nothing is loaded: a pending load is cancelled and the logo image is
        // cleared.
        ImageView imageView = binding.subscriptionStandAloneCardLogo;
        Intrinsics.checkNotNullExpressionValue(imageView, "subscriptionStandAloneCardLogo");
        if (url == null) {
            // The cancel matters because this ImageView may still have a load pending from an
            // earlier bind, and that image could otherwise arrive after the drawable is cleared.
            Picasso.get().cancelRequest(imageView);
            imageView.setImageDrawable(null);
        } else {
            // The item's logo height and the format "webp" go into ImageParams; the other values
            // are passed exactly as written, with zero sizes and no transformations given to
            // loadImage.
            ImageLoaderKt.loadImage(imageView,
                    new ImageParams(null, null, Integer.valueOf(((SubscriptionListItem.StandAloneItem) $receiver.item).getLogoHeight()), "webp", null, null, 80,
                    false), url, 0, 0, new Transformation[0]);
        }
        TextView textView4 = binding.subscriptionStandAloneCardPrice;
        Intrinsics.checkNotNullExpressionValue(textView4, "subscriptionStandAloneCardPrice");
        textView4.setText(((SubscriptionListItem.StandAloneItem) $receiver.item).getPrice());
        return Unit.INSTANCE;
    }
}
