/*
 * Creates the hover kids details screen; each call returns a new HoverKidsFragment with no
 * arguments.
 */
package app.hover.rail.factory;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.feature.api.details.DetailsScreenFactory;
import app.hover.rail.handlers.HoverKidsFragment;

public final class HoverRailFragmentFactory implements DetailsScreenFactory {

    @Override
    public Fragment createDetailsFragment() {
        Objects.requireNonNull(HoverKidsFragment.Companion);
        return new HoverKidsFragment();
    }
}
