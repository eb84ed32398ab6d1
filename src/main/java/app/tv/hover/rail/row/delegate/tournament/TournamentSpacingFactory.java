/*
 * Builds a fresh item spacing decoration for each tournament hover row. It reads the same
 * small-row items, first-item and last-item offset dimensions as genre rows, taking them from the
 * holder's resources.
 */
package app.tv.hover.rail.row.delegate.tournament;

import android.content.res.Resources;

import app.recycler.decor.DirectedOffsetItemsDecorator;
import app.ui.carousel.holder.RowCellRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.view.extensions.CommonExtensionsKt;
import tv.fenvinor.androidtv.R;

public final class TournamentSpacingFactory extends Lambda implements Function1 {

  public static final TournamentSpacingFactory instance =
      new TournamentSpacingFactory();

  @Override
  public Object invoke(Object receiver) {
    RowCellRequest request = (RowCellRequest) receiver;
    Intrinsics.checkNotNullParameter(request, "$receiver");
    Resources resources = CommonExtensionsKt.getViewHolderResources(request.holder);

    // Each getDimensionPixelSize call rounds to whole pixels, so a 6dp offset at density 2 becomes
    // 12 pixels.
    return new DirectedOffsetItemsDecorator(false,
        resources.getDimensionPixelSize(R.dimen.small_row_items_offset),
        resources.getDimensionPixelSize(R.dimen.small_row_first_item_offset),
        resources.getDimensionPixelSize(R.dimen.small_row_last_item_offset));
  }

  public TournamentSpacingFactory() {
    super(1);
  }
}
