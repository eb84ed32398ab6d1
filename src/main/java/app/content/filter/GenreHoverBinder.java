/*
 * Binds a genre cover item to its hover rail cell. It takes the holder's GenreHoverBinding and the
 * item's cover, then loads the cover image with its rounded corners and shadow into the cover and
 * layers views. Finally it shows the layers view. GenreHoverDelegateInitializer registers it as
 * the bind step, and GenreLayersVisibilityBinder hides the same layers view when the cell gains
 * focus.
 */
package app.content.filter;

import android.view.View;
import android.widget.ImageView;

import app.recycler.dsl.BindingParams;
import recycler.decoration.cover.CatalogueCover;
import app.image.loader.ImageLoaderKt;
import ui.hover.rail.cell.genre.binding.GenreHoverBinding;
import app.content.item.ContentItem.CoverItem;
import ui.rail.cell.DslRailCellDelegate;
import app.view.extensions.CommonExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GenreHoverBinder extends Lambda implements Function1 {
    public static final GenreHoverBinder INSTANCE = new GenreHoverBinder();

    public GenreHoverBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        BindingParams bindingParams = (BindingParams) receiver;
        Intrinsics.checkNotNullParameter(bindingParams, "$receiver");
        // These casts throw ClassCastException if the holder's binding is not a GenreHoverBinding
        // or the item is not a CoverItem.
        GenreHoverBinding genreHoverBinding = (GenreHoverBinding) ((DslRailCellDelegate.ViewHolder) bindingParams.holder).binding;
        CatalogueCover catalogueCover = ((CoverItem) bindingParams.item).getCover();
        ImageView coverView = genreHoverBinding.coverImage;
        Intrinsics.checkNotNullExpressionValue(coverView, "itemGenreHoverItemCover");
        ImageView layersView = genreHoverBinding.layersImage;
        Intrinsics.checkNotNullExpressionValue(layersView, "itemGenreHoverItemLayers");
        // 64 is the mask of arguments left at their defaults
        ImageLoaderKt.loadImageWithBackgroundLayers(coverView, layersView, catalogueCover.url, CommonExtensionsKt.resolveDrawable(((DslRailCellDelegate.ViewHolder) bindingParams.holder).itemView.getContext(), tv.fenvinor.androidtv.R.drawable.placeholder_rect_rounded_6), catalogueCover.width, catalogueCover.height, catalogueCover.radius, jp.wasabeef.picasso.transformations.RoundedCornersTransformation.CornerType.ALL, catalogueCover.shadowHeight, catalogueCover.shadowOpacity);
        // This runs on every bind, so a view that the focus handler left INVISIBLE starts out
        // visible again when it is bound.
        ImageView layersImageView = genreHoverBinding.layersImage;
        Intrinsics.checkNotNullExpressionValue(layersImageView, "itemGenreHoverItemLayers");
        layersImageView.setVisibility(View.VISIBLE);
        // Returns Unit because the rail DSL takes this as a Kotlin function with no result.
        return Unit.INSTANCE;
    }
}
