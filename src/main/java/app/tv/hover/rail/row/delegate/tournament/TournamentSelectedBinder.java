/*
 * Keeps the tournament header's selected state equal to the row's focus: each focus change writes
 * hasFocus into setSelected, switching it on when focus arrives and off when focus leaves. The
 * holder's binding must be an ItemRowTournamentHoverBinding, or the cast throws
 * ClassCastException.
 */
package app.tv.hover.rail.row.delegate.tournament;

import android.widget.TextView;

import app.ui.carousel.holder.FocusChangeInfo;
import app.client.ui.tv.hover.rail.row.delegate.tournament.databinding.ItemRowTournamentHoverBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TournamentSelectedBinder extends Lambda implements Function1 {

  public static final TournamentSelectedBinder instance =
      new TournamentSelectedBinder();

  @Override
  public Object invoke(Object receiver) {
    FocusChangeInfo focusChangeInfo = (FocusChangeInfo) receiver;
    Intrinsics.checkNotNullParameter(focusChangeInfo, "$receiver");
    TextView headerTextView = ((ItemRowTournamentHoverBinding)
        focusChangeInfo.holder.binding).itemHoverTournamentHeader;
    Intrinsics.checkNotNullExpressionValue(headerTextView,
        "holder.binding.itemHoverTournamentHeader");
    headerTextView.setSelected(focusChangeInfo.hasFocus);
    return Unit.INSTANCE;
  }

  public TournamentSelectedBinder() {
    super(1);
  }
}
