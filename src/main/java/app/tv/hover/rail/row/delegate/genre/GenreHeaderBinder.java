/*
 * Fills a genre hover row's header with its item's title when the row is bound. The holder's
 * binding must be an ItemRowGenreHoverBinding and the item a SkeletonRowModel, or the casts throw
 * ClassCastException. One shared instance serves every bind.
 */
package app.tv.hover.rail.row.delegate.genre;

import android.widget.TextView;

import app.recycler.dsl.BindingParams;
import app.ui.carousel.holder.DslRailRowDelegate.ViewHolder;
import app.client.ui.tv.hover.rail.row.delegate.genre.databinding.ItemRowGenreHoverBinding;
import ui.rows.skeleton.model.SkeletonRowModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GenreHeaderBinder extends Lambda implements Function1 {

  public static final GenreHeaderBinder instance = new GenreHeaderBinder();

  @Override
  public Object invoke(Object receiver) {
    BindingParams params = (BindingParams) receiver;
    Intrinsics.checkNotNullParameter(params, "$receiver");
    TextView headerTextView = ((ItemRowGenreHoverBinding) ((ViewHolder) params.holder)
        .binding).itemHoverGenreHeader;
    Intrinsics.checkNotNullExpressionValue(headerTextView, "holder.binding.itemHoverGenreHeader");
    // Runs on every bind, so a recycled row always shows its new item's title rather than the
    // previous one.
    headerTextView.setText(((SkeletonRowModel) params.item).getTitle());
    return Unit.INSTANCE;
  }

  public GenreHeaderBinder() {
    super(1);
  }
}
