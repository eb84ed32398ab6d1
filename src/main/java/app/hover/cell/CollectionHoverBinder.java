package app.hover.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.recycler.dsl.BindingParams;
import recycler.decoration.cover.CatalogueCover;
import app.image.loader.ImageLoaderKt;
import app.client.ui.tv.hover.rail.cell.delegate.content.databinding.ItemCollectionHoverBinding;
import app.client.ui.tv.hover.rail.cell.delegate.model.item.CoverItem;
import app.client.ui.tv.list.dsl.cell.holder.BindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.view.extensions.CommonExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds a collection cover cell. Unlike the other binders it ignores payloads, so every bind
 * reloads the image.
 */
public final class CollectionHoverBinder extends Lambda implements Function1 {
    public static final CollectionHoverBinder INSTANCE = new CollectionHoverBinder();

    @Override
    public Object invoke(Object o) {
        BindingParams params = (BindingParams) o;
        Intrinsics.checkNotNullParameter(params, "$receiver");
        ItemCollectionHoverBinding binding = (ItemCollectionHoverBinding) ((BindingViewHolder) params.holder).binding;
        CatalogueCover cover = ((CoverItem) params.item).cover;
        ImageView coverView = binding.itemCollectionHoverItemCover;
        Intrinsics.checkNotNullExpressionValue(coverView, "itemCollectionHoverItemCover");
        ImageView layersView = binding.itemCollectionHoverItemLayers;
        Intrinsics.checkNotNullExpressionValue(layersView, "itemCollectionHoverItemLayers");
        String imageUrl = cover.url;
        View itemView = ((BindingViewHolder) params.holder).itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
        // One call loads both the cover and the layers overlay, using the rounded placeholder
        // resolved from the item view's context.
        ImageLoaderKt.loadImageWithBackgroundLayers(coverView, layersView, imageUrl,
                CommonExtensionsKt.resolveDrawable(context, tv.fenvinor.androidtv.R.drawable.placeholder_rect_rounded_6),
                cover.radius, cover.width, cover.height, jp.wasabeef.picasso.transformations.RoundedCornersTransformation.CornerType.ALL, cover.shadowHeight, cover.shadowOpacity);
        ImageView layers = binding.itemCollectionHoverItemLayers;
        Intrinsics.checkNotNullExpressionValue(layers, "itemCollectionHoverItemLayers");
        // Binding always shows the layers. Focus changes hide them again.
        layers.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public CollectionHoverBinder() {
        super(1);
    }
}
