/*
 * Lazily reads a size or a colour from the movie player fragment's resources, each as a boxed int:
 * variant 0 the dp32 pixel size, variant 1 the violet_primary colour and variant 2 the white_90
 * colour. The fragment must be attached when invoked, since getResources and requireContext throw
 * otherwise.
 */
package unnamed;

import android.content.Context;

import app.player.tv.selectors.MoviePlayerFragment;

import tv.fenvinor.androidtv.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

public final class ResourceValueProvider extends Lambda implements Function0 {
    public final int variant;
    public final Object fragment;

    public ResourceValueProvider(int i, Object obj) {
        super(0);
        this.variant = i;
        this.fragment = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // getDimensionPixelSize rounds to whole pixels and gives at least 1 for a non-zero
                // size; the int is autoboxed on return.
                return ((MoviePlayerFragment) this.fragment).getResources().getDimensionPixelSize(R.dimen.dp32);
            case 1:
                Context requireContext = ((MoviePlayerFragment) this.fragment).requireContext();
                // ContextCompat resolves the colour against the context's current theme and
                // returns it as a packed ARGB int.
                return Integer.valueOf(ContextCompat.getColor(requireContext, R.color.violet_primary));
            case 2:
                Context requireContext2 = ((MoviePlayerFragment) this.fragment).requireContext();
                return Integer.valueOf(ContextCompat.getColor(requireContext2, R.color.white_90));
            default:
                throw null;
        }
    }
}
