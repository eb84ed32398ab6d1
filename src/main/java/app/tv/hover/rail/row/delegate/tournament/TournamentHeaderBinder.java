package app.tv.hover.rail.row.delegate.tournament;

import android.widget.TextView;

import app.recycler.dsl.BindingParams;
import app.ui.carousel.holder.ViewHolder;
import app.client.ui.tv.hover.rail.row.delegate.tournament.databinding.ItemRowTournamentHoverBinding;
import ui.rows.extra.model.ExtraRowModel;
import t3.p;
import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Bind step for a tournament row: copies the row model's title into the header text view of the
 * holder's binding.
 */
public final class TournamentHeaderBinder extends n implements l {

  public static final TournamentHeaderBinder instance = new TournamentHeaderBinder();

  @Override
  public Object invoke(Object receiver) {
    // The receiver must carry a ViewHolder whose binding is an ItemRowTournamentHoverBinding and
    // an ExtraRowModel item, or the casts throw ClassCastException.
    BindingParams params = (BindingParams) receiver;
    m.e(params, "$receiver");
    TextView headerTextView = ((ItemRowTournamentHoverBinding) ((ViewHolder) params.holder)
        .binding).itemHoverTournamentHeader;
    m.d(headerTextView,
        "holder.binding.itemHoverTournamentHeader");
    headerTextView.setText(((ExtraRowModel) params.item).title);
    return p.a;
  }

  public TournamentHeaderBinder() {
    super(1);
  }
}
