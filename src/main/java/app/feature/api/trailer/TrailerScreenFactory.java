/*
 * Builds the trailer fragment from a LandingModel.
 */
package app.feature.api.trailer;

import androidx.fragment.app.Fragment;

import ui.landing.LandingModel;

public interface TrailerScreenFactory {
    Fragment createTrailerFragment(LandingModel aModel);
}
