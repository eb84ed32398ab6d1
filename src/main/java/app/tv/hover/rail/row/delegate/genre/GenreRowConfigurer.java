package app.tv.hover.rail.row.delegate.genre;

import app.ui.carousel.holder.RailRowDslBuilder;
import t3.p;
import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Configures a genre row: header text binding, focus highlight and item spacing, each as a shared
 * stateless singleton.
 */
public final class GenreRowConfigurer extends n implements l {

  public static final GenreRowConfigurer instance = new GenreRowConfigurer();

  @Override
  public Object invoke(Object receiver) {
    RailRowDslBuilder railRowDslBuilder = (RailRowDslBuilder) receiver;
    m.e(railRowDslBuilder, "$receiver");
    railRowDslBuilder.bind(GenreHeaderBinder.instance);
    railRowDslBuilder.setFocusListener(GenreSelectedBinder.instance);
    railRowDslBuilder.setDecoration(GenreSpacingFactory.instance);
    return p.a;
  }

  public GenreRowConfigurer() {
    super(1);
  }
}
