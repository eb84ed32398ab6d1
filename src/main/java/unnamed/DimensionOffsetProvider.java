/*
 * Lazily reads one of two pixel offsets from the search fragment's resources, each boxed as
 * Integer: variant 0 gives dp26 and variant 1 gives dp32.
 */
package unnamed;

import app.search.tv.ui.SearchFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tv.fenvinor.androidtv.R;

public final class DimensionOffsetProvider extends Lambda implements Function0 {
    public final int variant;
    public final Object fragment;

    public DimensionOffsetProvider(int i, Object obj) {
        super(0);
        this.variant = i;
        this.fragment = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // getResources needs the fragment to be attached to a context, so invoke only
                // after attachment; the offset is read again on every call and truncated to whole
                // pixels.
                return Integer.valueOf(((SearchFragment) this.fragment).getResources().getDimensionPixelOffset(R.dimen.dp26));
            case 1:
                return Integer.valueOf(((SearchFragment) this.fragment).getResources().getDimensionPixelOffset(R.dimen.dp32));
            default:
                throw null;
        }
    }
}
