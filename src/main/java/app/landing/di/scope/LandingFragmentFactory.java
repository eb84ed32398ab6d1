/*
 * Builds the landing trailer screen: each call creates a new LandingFragment and gives it the
 * passed model before returning it.
 */
package app.landing.di.scope;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.feature.api.trailer.TrailerScreenFactory;
import ui.landing.LandingModel;
import app.landing.presentation.LandingFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LandingFragmentFactory implements TrailerScreenFactory {
    @Override
    public Fragment createTrailerFragment(LandingModel landingModel) {
        // landingModel must be non-null; it is checked twice, so null throws before any fragment
        // is created.
        Intrinsics.checkNotNullParameter(landingModel, "landingModel");
        Objects.requireNonNull(LandingFragment.Companion);
        Intrinsics.checkNotNullParameter(landingModel, "landingModel");
        LandingFragment fragment = new LandingFragment();
        // The model is set before return, so it is in place before any caller can attach the
        // fragment.
        fragment.setModel(landingModel);
        return fragment;
    }
}
