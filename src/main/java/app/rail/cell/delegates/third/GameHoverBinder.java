/*
 * Binds a live game hover cell from a LiveItem into a LiveContentHolder: the cover image, the age
 * access text and the live content type. If the bind's payloads include the on-air kind, the cover
 * and text are skipped and only the live content view is updated. Any other bind, including one
 * with empty payloads, sets all three.
 */
package app.rail.cell.delegates.third;

import android.widget.ImageView;
import android.widget.TextView;

import recycler.decoration.cover.CatalogueCover;
import app.image.loader.ImageLoaderKt;
import app.content.item.ContentItem.LiveItem;
import app.recycler.dsl.BindingParams;
import app.tv.rail.holders.LiveContentHolder;
import app.ui.content.model.kind.ContentItemKind;
import app.ui.text.TextViewExtensionsKt;
import com.squareup.picasso.Transformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tv.fenvinor.androidtv.R;
import ui.rail.cell.DslRailCellDelegate;

public final class GameHoverBinder extends Lambda<Unit> implements Function1<BindingParams, Unit> {
    public static final GameHoverBinder INSTANCE = new GameHoverBinder();

    public GameHoverBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(BindingParams bindingParams) {
        Intrinsics.checkNotNullParameter(bindingParams, "$receiver");
        // The holder's binding must be a LiveContentHolder, as GameHoverInflater builds it; any
        // other type fails with ClassCastException.
        LiveContentHolder liveContentHolder = (LiveContentHolder) ((DslRailCellDelegate.ViewHolder) bindingParams.holder).binding;
        // On-air payload updates only refresh the live content label
        if (!bindingParams.payloads.contains(ContentItemKind.ON_AIR)) {
            CatalogueCover catalogueCover = ((LiveItem) bindingParams.item).getCover();
            ImageView imageView = liveContentHolder.cover;
            Intrinsics.checkNotNullExpressionValue(imageView, "itemHoverGameCover");
            ImageLoaderKt.loadImageWithCorner(imageView, catalogueCover.url, R.drawable.placeholder_rect_rounded_6, catalogueCover.width, catalogueCover.height, catalogueCover.radius, jp.wasabeef.picasso.transformations.RoundedCornersTransformation.CornerType.ALL, new Transformation[0]);
            TextView textView = liveContentHolder.title;
            Intrinsics.checkNotNullExpressionValue(textView, "itemHoverGameAccessAge");
            // The holder's title view is the age access text view, so the item's age access is
            // written there.
            TextViewExtensionsKt.setTextOrGone(textView, ((LiveItem) bindingParams.item).getAgeAccess());
        }
        // This line runs on every bind, whatever the payloads. For example, payloads [ON_AIR]
        // reach only this line, while an empty payload list first loads the cover and sets the age
        // text, then sets this type.
        liveContentHolder.liveContent.setContentType(((LiveItem) bindingParams.item).getLiveContentType());
        return Unit.INSTANCE;
    }
}
