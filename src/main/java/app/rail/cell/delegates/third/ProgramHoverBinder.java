/*
 * Binds a program hover cell from an access item into a TitledCoverHolder. It loads the cover with
 * all corners rounded and writes the item's access age into the title view. It fills the views
 * that ProgramHoverInflater created and is registered by ProgramHoverAction.
 */
package app.rail.cell.delegates.third;

import android.widget.ImageView;
import android.widget.TextView;

import recycler.decoration.cover.CatalogueCover;
import app.image.loader.ImageLoaderKt;
import app.content.item.ContentItem.AccessItem;
import app.recycler.dsl.BindingParams;
import app.tv.rail.holders.TitledCoverHolder;
import app.ui.text.TextViewExtensionsKt;
import com.squareup.picasso.Transformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tv.fenvinor.androidtv.R;
import ui.rail.cell.DslRailCellDelegate;

public final class ProgramHoverBinder extends Lambda<Unit> implements Function1<BindingParams, Unit> {
    public static final ProgramHoverBinder INSTANCE = new ProgramHoverBinder();

    public ProgramHoverBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(BindingParams bindingParams) {
        Intrinsics.checkNotNullParameter(bindingParams, "$receiver");
        // The item must be an AccessItem and the holder's binding a TitledCoverHolder; otherwise
        // the casts throw ClassCastException.
        CatalogueCover catalogueCover = ((AccessItem) bindingParams.item).getCover();
        ImageView imageView = ((TitledCoverHolder) ((DslRailCellDelegate.ViewHolder) bindingParams.holder).binding).cover;
        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.itemHoverProgramCover");
        // There is no payload check, so every bind reloads the cover. Size and radius come from
        // the cover, with the 6-radius rounded placeholder.
        ImageLoaderKt.loadImageWithCorner(imageView, catalogueCover.url, R.drawable.placeholder_rect_rounded_6, catalogueCover.width, catalogueCover.height, catalogueCover.radius, jp.wasabeef.picasso.transformations.RoundedCornersTransformation.CornerType.ALL, new Transformation[0]);
        TextView textView = ((TitledCoverHolder) ((DslRailCellDelegate.ViewHolder) bindingParams.holder).binding).title;
        Intrinsics.checkNotNullExpressionValue(textView, "holder.binding.itemHoverProgramAccessAge");
        // The title view is the access age text view, so the age goes there rather than a name.
        TextViewExtensionsKt.setTextOrGone(textView, ((AccessItem) bindingParams.item).getAccessAge());
        return Unit.INSTANCE;
    }
}
