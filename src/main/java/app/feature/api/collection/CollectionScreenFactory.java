/*
 * Builds the collection fragment and an item fragment chosen by string id.
 */
package app.feature.api.collection;

import androidx.fragment.app.Fragment;

public interface CollectionScreenFactory {
    Fragment createCollectionFragment();
    Fragment createCollectionItemFragment(String id);
}
