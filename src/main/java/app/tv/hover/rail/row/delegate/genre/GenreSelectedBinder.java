package app.tv.hover.rail.row.delegate.genre;

import android.widget.TextView;

import app.ui.carousel.holder.FocusChangeInfo;
import app.client.ui.tv.hover.rail.row.delegate.genre.databinding.ItemRowGenreHoverBinding;
import t3.p;
import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Focus step for a genre row: marks the header as selected while the row has focus, so
 * selector-based styling can follow focus.
 */
public final class GenreSelectedBinder extends n implements l {

  public static final GenreSelectedBinder instance = new GenreSelectedBinder();

  @Override
  public Object invoke(Object receiver) {
    FocusChangeInfo focusChangeInfo = (FocusChangeInfo) receiver;
    m.e(focusChangeInfo, "$receiver");
    TextView headerTextView = ((ItemRowGenreHoverBinding)
        focusChangeInfo.holder.binding).itemHoverGenreHeader;
    m.d(headerTextView, "holder.binding.itemHoverGenreHeader");
    // Uses setSelected, not focus, so the header itself never takes focus away from the recycler.
    headerTextView.setSelected(focusChangeInfo.hasFocus);
    return p.a;
  }

  public GenreSelectedBinder() {
    super(1);
  }
}
