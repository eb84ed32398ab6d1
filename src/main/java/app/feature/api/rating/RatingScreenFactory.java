/*
 * Builds the rating fragment through one parameterless factory method.
 */
package app.feature.api.rating;

import androidx.fragment.app.Fragment;

public interface RatingScreenFactory {
    Fragment createRatingFragment();
}
