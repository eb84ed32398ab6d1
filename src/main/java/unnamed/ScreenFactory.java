/*
 * Creates the fragments for first-run screens when the navigation library asks for them. Each of
 * the four shared factories builds a new fragment on every create call, with index choosing login
 * variants, platforms, quality or special offers. The FragmentFactory passed in is only
 * null-checked, so fragments come from their no-argument constructors.
 */
package unnamed;

import java.util.Objects;

import app.fte.loginvariants.LoginVariantsFragment;
import app.fte.offer.SpecialOffersFragment;
import app.fte.platforms.PlatformsFragment;
import quality.fte.ui.QualityFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentFactory;
import com.github.terrakok.cicerone.androidx.Creator;

public final class ScreenFactory<A, R> implements Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public static final ScreenFactory firstFactory = new ScreenFactory<>(0);
    public static final ScreenFactory secondFactory = new ScreenFactory<>(1);
    public static final ScreenFactory thirdFactory = new ScreenFactory<>(2);
    public static final ScreenFactory fourthFactory = new ScreenFactory<>(3);
    /**
     * 0 to 3 select a screen; any other value makes create throw NullPointerException.
     */
    public final int index;

    public ScreenFactory(int index) {
        this.index = index;
    }

    @Override
    public final androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        int i = this.index;
        if (i == 0) {
            Intrinsics.checkNotNullParameter(obj, "it");
            // The companion is only null-checked; the fragment is still built directly.
            Objects.requireNonNull(LoginVariantsFragment.Companion);
            return new LoginVariantsFragment();
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter(obj, "it");
            Objects.requireNonNull(PlatformsFragment.Companion);
            return new PlatformsFragment();
        } else if (i == 2) {
            Intrinsics.checkNotNullParameter(obj, "it");
            Objects.requireNonNull(QualityFragment.Companion);
            return new QualityFragment();
        } else if (i == 3) {
            Intrinsics.checkNotNullParameter(obj, "it");
            Objects.requireNonNull(SpecialOffersFragment.Companion);
            return new SpecialOffersFragment();
        } else {
            throw null;
        }
    }
}
