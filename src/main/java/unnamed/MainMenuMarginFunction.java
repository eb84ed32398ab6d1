/*
 * Reads main-menu layout dimensions from a MainMenuFragment's resources on demand. Kind 0 gives
 * the background width and kind 1 the closed background width. Kind 2 gives the closed menu start
 * margin and kind 3 the open menu start margin.
 */
package unnamed;

import android.content.Context;

import app.main.tv.observers.MainMenuFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.fenvinor.androidtv.R;

public final class MainMenuMarginFunction extends Lambda implements Function0 {
    public final int kind;
    public final Object context;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // requireContext throws an IllegalStateException when the fragment is not
                // attached, so invoke may run only while the fragment has a context.
                Context requireContext = ((MainMenuFragment) context).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // getDimension returns an unrounded float in pixels, boxed here as a Float. This
                // differs from the integer pixel sizes used by the other dimension helpers.
                return requireContext.getResources().getDimension(R.dimen.main_background_width);
            case 1:
                Context requireContext2 = ((MainMenuFragment) context).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                return requireContext2.getResources().getDimension(R.dimen.main_closed_background_width);
            case 2:
                Context requireContext3 = ((MainMenuFragment) context).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                return requireContext3.getResources().getDimension(R.dimen.main_closed_menu_start_margin);
            case 3:
                Context requireContext4 = ((MainMenuFragment) context).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                return requireContext4.getResources().getDimension(R.dimen.main_menu_start_margin);
            default:
                // Kinds other than 0 to 3 throw a NullPointerException.
                throw null;
        }
    }

    public MainMenuMarginFunction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.context = obj;
    }
}
