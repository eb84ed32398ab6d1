/*
 * Sets up a tournament hover row builder: the header binder runs on bind, the selection binder
 * runs on focus changes, and the spacing factory supplies the item decoration. All three are
 * shared singletons, so every configured row reuses the same objects.
 */
package app.tv.hover.rail.row.delegate.tournament;

import app.ui.carousel.holder.RailRowDslBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TournamentRowConfigurer extends Lambda implements Function1 {

  public static final TournamentRowConfigurer instance =
      new TournamentRowConfigurer();

  @Override
  public Object invoke(Object receiver) {
    RailRowDslBuilder railRowDslBuilder = (RailRowDslBuilder) receiver;
    Intrinsics.checkNotNullParameter(railRowDslBuilder, "$receiver");
    railRowDslBuilder.bind(TournamentHeaderBinder.instance);
    railRowDslBuilder.setFocusListener(TournamentSelectedBinder.instance);
    railRowDslBuilder.setDecoration(TournamentSpacingFactory.instance);
    return Unit.INSTANCE;
  }

  public TournamentRowConfigurer() {
    super(1);
  }
}
