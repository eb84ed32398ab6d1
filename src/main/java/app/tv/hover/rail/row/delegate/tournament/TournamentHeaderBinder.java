/*
 * Sets a tournament hover row's header text to its item's title each time the row is bound, so a
 * recycled row never keeps an earlier title. The holder's binding must be an
 * ItemRowTournamentHoverBinding and the item an ExtraRowModel, or the casts throw
 * ClassCastException.
 */
package app.tv.hover.rail.row.delegate.tournament;

import android.widget.TextView;

import app.recycler.dsl.BindingParams;
import app.ui.carousel.holder.DslRailRowDelegate.ViewHolder;
import app.client.ui.tv.hover.rail.row.delegate.tournament.databinding.ItemRowTournamentHoverBinding;
import ui.rows.extra.model.ExtraRowModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TournamentHeaderBinder extends Lambda implements Function1 {

  public static final TournamentHeaderBinder instance = new TournamentHeaderBinder();

  @Override
  public Object invoke(Object receiver) {
    BindingParams params = (BindingParams) receiver;
    Intrinsics.checkNotNullParameter(params, "$receiver");
    TextView headerTextView = ((ItemRowTournamentHoverBinding) ((ViewHolder) params.holder)
        .binding).itemHoverTournamentHeader;
    Intrinsics.checkNotNullExpressionValue(headerTextView,
        "holder.binding.itemHoverTournamentHeader");
    headerTextView.setText(((ExtraRowModel) params.item).getTitle());
    // Returns Unit because the builder expects a Kotlin Function1 result.
    return Unit.INSTANCE;
  }

  public TournamentHeaderBinder() {
    super(1);
  }
}
