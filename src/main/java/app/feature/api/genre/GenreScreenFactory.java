/*
 * Builds the genre fragment for the genre id string passed in.
 */
package app.feature.api.genre;

import androidx.fragment.app.Fragment;

public interface GenreScreenFactory {
    Fragment createGenreFragment(String aGenreId);
}
