/*
 * Mirrors row focus onto the genre header: each focus change writes hasFocus into the header's
 * selected state, so it turns on when the row gains focus and off again when it loses it. The
 * holder's binding must be an ItemRowGenreHoverBinding or the cast throws ClassCastException.
 */
package app.tv.hover.rail.row.delegate.genre;

import android.widget.TextView;

import app.ui.carousel.holder.FocusChangeInfo;
import app.client.ui.tv.hover.rail.row.delegate.genre.databinding.ItemRowGenreHoverBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GenreSelectedBinder extends Lambda implements Function1 {

  public static final GenreSelectedBinder instance = new GenreSelectedBinder();

  @Override
  public Object invoke(Object receiver) {
    FocusChangeInfo focusChangeInfo = (FocusChangeInfo) receiver;
    Intrinsics.checkNotNullParameter(focusChangeInfo, "$receiver");
    TextView headerTextView = ((ItemRowGenreHoverBinding)
        focusChangeInfo.holder.binding).itemHoverGenreHeader;
    Intrinsics.checkNotNullExpressionValue(headerTextView, "holder.binding.itemHoverGenreHeader");
    headerTextView.setSelected(focusChangeInfo.hasFocus);
    return Unit.INSTANCE;
  }

  public GenreSelectedBinder() {
    super(1);
  }
}
