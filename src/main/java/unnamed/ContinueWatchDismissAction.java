/*
 * Zero-argument callbacks for the continue-watch dialog that report a yes/no result to the feature
 * router and then close the dialog through the fragment's Q(false, false). Variant 0 sends false
 * and variant 1 sends true through getFeatureRouter().j. Both read the fragment's viewModel when
 * invoked, so the callback may be created before the view model is set, as long as it runs
 * afterwards.
 */
package unnamed;

import ru.fenvinor.feature.player.tv.presentation.dialogs.ContinueWatchViewModel;

import player.continuewatch.ContinueWatchFragment;
import app.player.ui.factory.PlayerNavigatorImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContinueWatchDismissAction extends Lambda implements Function0 {
    public final int variant;
    public final Object fragment;

    public ContinueWatchDismissAction(int i, Object obj) {
        super(0);
        this.variant = i;
        this.fragment = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // If viewModel is still null, the branch throws
                // UninitializedPropertyAccessException before the router or the fragment is
                // touched.
                ContinueWatchViewModel continueWatchViewModel = ((ContinueWatchFragment) this.fragment).viewModel;
                if (continueWatchViewModel != null) {
                    ((PlayerNavigatorImpl) continueWatchViewModel.dependencies).getFeatureRouter().j(Boolean.FALSE);
                    ((ContinueWatchFragment) this.fragment).Q(false, false);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                ContinueWatchViewModel continueWatchViewModel2 = ((ContinueWatchFragment) this.fragment).viewModel;
                if (continueWatchViewModel2 != null) {
                    ((PlayerNavigatorImpl) continueWatchViewModel2.dependencies).getFeatureRouter().j(Boolean.TRUE);
                    ((ContinueWatchFragment) this.fragment).Q(false, false);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                throw null;
        }
    }
}
