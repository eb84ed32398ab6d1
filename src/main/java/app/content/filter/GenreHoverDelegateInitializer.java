package app.content.filter;

import ui.rail.cell.RailCellDsl;
import t3.p;
import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Wires bind and focus handlers into the rail cell; both are stateless singletons.
 */
public final class GenreHoverDelegateInitializer extends n implements l {
    public static final GenreHoverDelegateInitializer INSTANCE = new GenreHoverDelegateInitializer();

    public GenreHoverDelegateInitializer() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        RailCellDsl railCellDsl = (RailCellDsl) receiver;
        m.e(railCellDsl, "$receiver");
        railCellDsl.setOnBind(GenreHoverBinder.INSTANCE);
        railCellDsl.setOnFocusChanged(GenreLayersVisibilityBinder.INSTANCE);
        return p.a;
    }
}
