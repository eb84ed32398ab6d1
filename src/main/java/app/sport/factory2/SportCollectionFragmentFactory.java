/*
 * Genre screen factory that builds a SportCollectionFragment for the given id through the fragment
 * companion's newInstance.
 */
package app.sport.factory2;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.feature.api.genre.GenreScreenFactory;
import app.sport.collection.SportCollectionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SportCollectionFragmentFactory implements GenreScreenFactory {
    @Override // app.feature.api.genre.GenreScreenFactory
    public Fragment createGenreFragment(String id) {
        // A null id throws here before any fragment is created; the later checks repeat the same
        // test on the same id.
        Intrinsics.checkNotNullParameter(id, "id");
        Objects.requireNonNull(SportCollectionFragment.Companion);
        Intrinsics.checkNotNullParameter(id, "id");
        SportCollectionFragment fragment = SportCollectionFragment.Companion.newInstance(id);
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        return fragment;
    }
}
