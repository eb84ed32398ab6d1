/*
 * Creates the kids details screen; each call returns a new KidsFragment with no arguments set.
 */
package app.element.actions;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.feature.api.details.DetailsScreenFactory;
import app.element.observer.KidsFragment;

public final class ElementFragmentFactory implements DetailsScreenFactory {
    @Override
    public Fragment createDetailsFragment() {
        Objects.requireNonNull(KidsFragment.Companion);
        return new KidsFragment();
    }
}
