package app.rail.cell.delegates.third;

import android.widget.ImageView;
import android.widget.TextView;

import app.catalogue.model.CatalogueCover;
import app.image.loader.ImageLoaderKt;
import app.content.item.LiveItem;
import app.recycler.dsl.BindingParams;
import app.tv.rail.holders.LiveContentHolder;
import app.ui.content.model.kind.ContentItemKind;
import app.ui.text.TextViewExtensionsKt;
import r3.f.b.z0;
import t3.p;
import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;
import tv.fenvinor.androidtv.R;
import ui.rail.cell.DslRailCellDelegate;

public final class GameHoverBinder extends n implements l<BindingParams, p> {
    public static final GameHoverBinder INSTANCE = new GameHoverBinder();

    public GameHoverBinder() {
        super(1);
    }

    @Override // t3.u.b.l
    public p invoke(BindingParams bindingParams) {
        BindingParams bindingParams2 = bindingParams;
        m.e(bindingParams2, "$receiver");
        // Assumes the holder's binding is a LiveContentHolder and the item is a LiveItem.
        LiveContentHolder liveContentHolder = (LiveContentHolder) ((DslRailCellDelegate.ViewHolder) bindingParams2.holder).binding;
        // On-air payload updates only refresh the live content label
        if (!bindingParams2.payloads.contains(ContentItemKind.ON_AIR)) {
            CatalogueCover catalogueCover = ((LiveItem) bindingParams2.item).cover;
            ImageView imageView = liveContentHolder.cover;
            m.d(imageView, "itemHoverGameCover");
            ImageLoaderKt.loadImageWithCorner(imageView, catalogueCover.imageUrl, R.drawable.placeholder_rect_rounded_6, catalogueCover.width, catalogueCover.height, catalogueCover.cornerRadius, null, new z0[0], 32);
            TextView textView = liveContentHolder.title;
            m.d(textView, "itemHoverGameAccessAge");
            // The age view is hidden when the item has no age text, so an empty value leaves no
            // blank gap.
            TextViewExtensionsKt.setTextOrGone(textView, ((LiveItem) bindingParams2.item).ageAccess);
        }
        // This runs on every bind, full or partial, so the live state is always current.
        liveContentHolder.liveContent.setContentType(((LiveItem) bindingParams2.item).liveContentType);
        return p.a;
    }
}
