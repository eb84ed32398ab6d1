/*
 * Builds the search fragment from an element's title, type, id and parent title plus two boolean
 * flags.
 */
package app.feature.api.search;

import androidx.fragment.app.Fragment;

import ru.fenvinor.sdk.domain.entity.ElementType;

public interface SearchScreenFactory {
    Fragment createSearchFragment(String elementTitle, ElementType elementType, String elementId, String parentTitle, boolean isForKids, boolean isSportGenreInDetails);
}
