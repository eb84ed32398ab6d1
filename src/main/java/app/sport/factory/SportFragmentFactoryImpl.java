/*
 * Implements the sport tab factory contract by returning a fresh HoverSportFragment on every
 * createFragment call, keeping no state between calls.
 */
package app.sport.factory;

import androidx.fragment.app.Fragment;

import app.settings.fragment.api.SportTabFragmentFactory;
import app.sport.rail.HoverSportFragment;

public final class SportFragmentFactoryImpl implements SportTabFragmentFactory {
    @Override
    public Fragment createFragment() {
        return new HoverSportFragment();
    }
}
