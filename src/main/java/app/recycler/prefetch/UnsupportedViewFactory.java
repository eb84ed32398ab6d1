package app.recycler.prefetch;

import android.view.ViewGroup;

import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Fallback creator used when a spec is built without a factory; any attempt to create a holder
 * through it fails.
 */
public final class UnsupportedViewFactory extends n implements l {
    public static final UnsupportedViewFactory INSTANCE = new UnsupportedViewFactory();

    public UnsupportedViewFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        m.e((ViewGroup) obj, "it");
        // Always throws, so a spec with no creator can be prefetched only if its creator is never
        // invoked.
        throw new t3.f(null, 1, null);
    }
}
