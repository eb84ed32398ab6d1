/*
 * Binds a tournament hover cell from a logo item into a ButtonCardHolder. It loads the cover and
 * the logo, writes the name and description, and labels the button with the item's go-inside text.
 * The button's visibility is not touched here; TournamentHoverVisibility sets it on focus changes.
 * TournamentHoverConfigurator registers both.
 */
package app.rail.cell.delegates.third;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.decoration.cover.CatalogueCover;
import app.image.loader.ImageLoaderKt;
import app.content.item.ContentItem.LogoItem;
import app.recycler.dsl.BindingParams;
import app.tv.rail.holders.ButtonCardHolder;
import com.squareup.picasso.Transformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tv.fenvinor.androidtv.R;
import ui.rail.cell.DslRailCellDelegate;

public final class TournamentHoverBinder extends Lambda<Unit> implements Function1<BindingParams, Unit> {
    public static final TournamentHoverBinder INSTANCE = new TournamentHoverBinder();

    public TournamentHoverBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(BindingParams bindingParams) {
        Intrinsics.checkNotNullParameter(bindingParams, "$receiver");
        // The holder's binding must be a ButtonCardHolder, as TournamentHoverInflater builds it,
        // and the item must be a LogoItem; otherwise ClassCastException.
        ButtonCardHolder buttonCardHolder = (ButtonCardHolder) ((DslRailCellDelegate.ViewHolder) bindingParams.holder).binding;
        CatalogueCover cover = ((LogoItem) bindingParams.item).getCover();
        ImageView imageView = buttonCardHolder.cover;
        Intrinsics.checkNotNullExpressionValue(imageView, "itemHoverTournamentCover");
        // The cover gets rounded corners on every side, using the cover's own radius and the
        // 10-radius rounded placeholder.
        ImageLoaderKt.loadImageWithCorner(imageView, cover.url, R.drawable.placeholder_rect_rounded_10, cover.width, cover.height, cover.radius, jp.wasabeef.picasso.transformations.RoundedCornersTransformation.CornerType.ALL, new Transformation[0]);
        CatalogueCover logo = ((LogoItem) bindingParams.item).getLogo();
        ImageView imageView2 = buttonCardHolder.icon;
        Intrinsics.checkNotNullExpressionValue(imageView2, "itemHoverTournamentLogo");
        // The logo is loaded with a null placeholder and radius 0, so its corners stay square,
        // while its width and height come from the logo.
        ImageLoaderKt.loadImageWithDrawable(imageView2, logo.url, null, logo.width, logo.height, 0, jp.wasabeef.picasso.transformations.RoundedCornersTransformation.CornerType.ALL, new Transformation[0]);
        TextView textView = buttonCardHolder.subtitle;
        Intrinsics.checkNotNullExpressionValue(textView, "itemHoverTournamentName");
        // The subtitle view holds the tournament name and the title view holds the description, so
        // the field names do not match what they display.
        textView.setText(((LogoItem) bindingParams.item).getName());
        TextView textView2 = buttonCardHolder.title;
        Intrinsics.checkNotNullExpressionValue(textView2, "itemHoverTournamentDescription");
        textView2.setText(((LogoItem) bindingParams.item).getDescription());
        Button button = buttonCardHolder.button;
        Intrinsics.checkNotNullExpressionValue(button, "itemHoverTournamentButton");
        // Every bind sets the text, whether or not the button is currently visible.
        button.setText(((LogoItem) bindingParams.item).getGoInsideText());
        return Unit.INSTANCE;
    }
}
