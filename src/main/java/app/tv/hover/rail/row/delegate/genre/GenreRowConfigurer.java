/*
 * Configures a genre hover row builder with three behaviours: header text on bind, header
 * selection on focus change, and the item spacing decoration. Each is a shared singleton, so every
 * configured row reuses the same function objects.
 */
package app.tv.hover.rail.row.delegate.genre;

import app.ui.carousel.holder.RailRowDslBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GenreRowConfigurer extends Lambda implements Function1 {

  public static final GenreRowConfigurer instance = new GenreRowConfigurer();

  @Override
  public Object invoke(Object receiver) {
    RailRowDslBuilder railRowDslBuilder = (RailRowDslBuilder) receiver;
    Intrinsics.checkNotNullParameter(railRowDslBuilder, "$receiver");
    railRowDslBuilder.bind(GenreHeaderBinder.instance);
    railRowDslBuilder.setFocusListener(GenreSelectedBinder.instance);
    railRowDslBuilder.setDecoration(GenreSpacingFactory.instance);
    return Unit.INSTANCE;
  }

  public GenreRowConfigurer() {
    super(1);
  }
}
