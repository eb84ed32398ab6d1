/*
 * Binds a SubscriptionListItem.BundleItem to a bundle card row and is registered as the bind step
 * by BundleCardDelegate. It casts the holder to DslRailCellDelegate.ViewHolder and its binding to
 * ItemSubscriptionsBundleCardBinding. It then writes the item's name, description, sticker and
 * price into the four text views. The image view, line and more button are left untouched here,
 * and the more button's visibility is set on focus change instead.
 */
package app.subscriptions.tv.main.rows;

import android.widget.TextView;

import app.recycler.dsl.BindingParams;
import app.subscription.purchase.SubscriptionListItem;
import app.ui.text.TextViewExtensionsKt;

import ui.rail.cell.DslRailCellDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.fenvinor.feature.subscriptions.tv.databinding.ItemSubscriptionsBundleCardBinding;

public final class BundleCardBinder extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every bind.
     */
    public static final BundleCardBinder INSTANCE = new BundleCardBinder();

    public BundleCardBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object bindingParams) {
        BindingParams $receiver = (BindingParams) bindingParams;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // Both casts assume this binder is attached only to cells inflated with the bundle card
        // binding; any other holder or binding throws ClassCastException.
        ItemSubscriptionsBundleCardBinding binding = (ItemSubscriptionsBundleCardBinding) ((DslRailCellDelegate.ViewHolder) $receiver.holder).binding;
        TextView textView = binding.itemSubscriptionBundleCardBestTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "itemSubscriptionBundleCardBestTitle");
        // Each item read is cast to BundleItem, so binding another SubscriptionListItem subtype
        // fails here.
        textView.setText(((SubscriptionListItem.BundleItem) $receiver.item).getName());
        TextView textView2 = binding.itemSubscriptionBundleCardBestDescription;
        Intrinsics.checkNotNullExpressionValue(textView2, "itemSubscriptionBundleCardBestDescription");
        textView2.setText(((SubscriptionListItem.BundleItem) $receiver.item).getDescription());
        TextView textView3 = binding.itemSubscriptionBundleCardBestOfferSticker;
        Intrinsics.checkNotNullExpressionValue(textView3, "itemSubscriptionBundleCardBestOfferSticker");
        // The sticker view uses setTextOrInvisible rather than setText, so its visibility depends
        // on the sticker value, unlike the other fields.
        TextViewExtensionsKt.setTextOrInvisible(textView3, ((SubscriptionListItem.BundleItem) $receiver.item).getSticker());
        TextView textView4 = binding.itemSubscriptionBundleCardBestPrice;
        Intrinsics.checkNotNullExpressionValue(textView4, "itemSubscriptionBundleCardBestPrice");
        textView4.setText(((SubscriptionListItem.BundleItem) $receiver.item).getPrice());
        return Unit.INSTANCE;
    }
}
