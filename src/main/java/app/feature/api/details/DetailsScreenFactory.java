/*
 * Builds the details fragment through one parameterless factory method.
 */
package app.feature.api.details;

import androidx.fragment.app.Fragment;

public interface DetailsScreenFactory {
    Fragment createDetailsFragment();
}
