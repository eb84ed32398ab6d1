/*
 * Supplies a new SplashFragment each time a RatingScreenFactory is asked for its rating fragment.
 */
package app.splash.model;

import androidx.fragment.app.Fragment;

import app.feature.api.rating.RatingScreenFactory;
import app.splash.tv.view.SplashFragment;

public final class SplashFragmentFactory implements RatingScreenFactory {
    @Override
    public Fragment createRatingFragment() {
        return new SplashFragment();
    }
}
