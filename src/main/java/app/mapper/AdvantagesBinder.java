/*
 * Fills one advantages cell. It takes the binding params handed to a rail cell, casts the holder's
 * binding and the item, and writes the item's title, description and image resource into the
 * matching views. No fields are kept, so the one INSTANCE can serve every cell.
 */
package app.mapper;

import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.recycler.dsl.BindingParams;
import app.client.feature.subscriptions.tv.databinding.ItemSubscriptionDetailsAdvantagesBinding;
import app.subscription.purchase.SubscriptionAdvantagesItem;
import ui.rail.cell.DslRailCellDelegate;

/**
 * Stateless binder that copies the title, description and image of a SubscriptionAdvantagesItem into the
 * cell's views.
 */
public final class AdvantagesBinder extends Lambda implements Function1 {
    /**
     * This shared instance is the one AdvantagesBindingSetup registers as the bind step.
     */
    public static final AdvantagesBinder INSTANCE = new AdvantagesBinder();

    public AdvantagesBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        BindingParams bindingParams = (BindingParams) obj;
        Intrinsics.checkNotNullParameter(bindingParams, "$receiver");
        // The holder must be a rail cell ViewHolder whose binding came from the advantages layout,
        // and the item must be a SubscriptionAdvantagesItem; otherwise a cast here or below throws
        // ClassCastException.
        ItemSubscriptionDetailsAdvantagesBinding binding = (ItemSubscriptionDetailsAdvantagesBinding) ((DslRailCellDelegate.ViewHolder) bindingParams.holder).binding;
        TextView textView = binding.subscriptionDetailsAdvantagesTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "subscriptionDetailsAdvantagesTitle");
        textView.setText(((SubscriptionAdvantagesItem) bindingParams.item).getTitle());
        TextView textView2 = binding.subscriptionDetailsAdvantagesDescription;
        Intrinsics.checkNotNullExpressionValue(textView2, "subscriptionDetailsAdvantagesDescription");
        textView2.setText(((SubscriptionAdvantagesItem) bindingParams.item).getDescription());
        // The image is a local drawable resource id rather than a URL, so it is set directly with
        // no loader.
        binding.subscriptionDetailsAdvantagesImage.setImageResource(((SubscriptionAdvantagesItem) bindingParams.item).getImageResourceId());
        // Unit is returned only to meet the Function1 contract.
        return Unit.INSTANCE;
    }
}
