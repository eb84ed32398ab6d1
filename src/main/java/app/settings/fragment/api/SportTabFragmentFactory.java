/*
 * Single-method contract that hands out a Fragment on each createFragment call.
 */
package app.settings.fragment.api;

import androidx.fragment.app.Fragment;

public interface SportTabFragmentFactory {
    Fragment createFragment();
}
