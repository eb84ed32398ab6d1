package app.tv.hover.rail.row.delegate.tournament;

import android.widget.TextView;

import app.ui.carousel.holder.FocusChangeInfo;
import app.client.ui.tv.hover.rail.row.delegate.tournament.databinding.ItemRowTournamentHoverBinding;
import t3.p;
import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Focus step for a tournament row: the header is marked selected exactly while the row has focus,
 * so selector styling follows focus.
 */
public final class TournamentSelectedBinder extends n implements l {

  public static final TournamentSelectedBinder instance =
      new TournamentSelectedBinder();

  @Override
  public Object invoke(Object receiver) {
    FocusChangeInfo focusChangeInfo = (FocusChangeInfo) receiver;
    m.e(focusChangeInfo, "$receiver");
    TextView headerTextView = ((ItemRowTournamentHoverBinding)
        focusChangeInfo.holder.binding).itemHoverTournamentHeader;
    m.d(headerTextView,
        "holder.binding.itemHoverTournamentHeader");
    // Uses setSelected, not focus, so the header itself never takes focus away from the recycler.
    headerTextView.setSelected(focusChangeInfo.hasFocus);
    return p.a;
  }

  public TournamentSelectedBinder() {
    super(1);
  }
}
