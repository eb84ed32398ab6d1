package app.tv.hover.rail.row.delegate.tournament;

import app.ui.carousel.holder.RailRowDslBuilder;
import t3.p;
import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Configures a tournament row: header text binding, focus highlight and item spacing, each as a
 * shared stateless singleton.
 */
public final class TournamentRowConfigurer extends n implements l {

  public static final TournamentRowConfigurer instance =
      new TournamentRowConfigurer();

  @Override
  public Object invoke(Object receiver) {
    RailRowDslBuilder railRowDslBuilder = (RailRowDslBuilder) receiver;
    m.e(railRowDslBuilder, "$receiver");
    railRowDslBuilder.bind(TournamentHeaderBinder.instance);
    railRowDslBuilder.setFocusListener(TournamentSelectedBinder.instance);
    railRowDslBuilder.setDecoration(TournamentSpacingFactory.instance);
    return p.a;
  }

  public TournamentRowConfigurer() {
    super(1);
  }
}
