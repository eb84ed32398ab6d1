/*
 * Builds a CatalogueFragment for the search screen factory contract and hands it its arguments
 * through the fragment's delegated properties. A null id, type, alias or name fails a Kotlin null
 * check before any fragment is created.
 */
package app.di.module;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import ru.fenvinor.sdk.domain.entity.ElementType;

import app.feature.api.search.SearchScreenFactory;
import app.tv.catalogue.presentation.CatalogueFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CatalogueFragmentProvider implements SearchScreenFactory {
    @Override
    public Fragment createSearchFragment(String id, ElementType type, String alias, String name, boolean firstFlag, boolean secondFlag) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(name, "name");
        Objects.requireNonNull(CatalogueFragment.Companion);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(name, "name");
        CatalogueFragment catalogueFragment = new CatalogueFragment();
        // Each delegate must be paired with the KProperty at its own index in delegatedProperties:
        // 0 id, 1 name, 2 alias, 3 type, 4 secondFlag, 5 firstFlag. Changing the fragment's
        // property order therefore requires changing these indexes.
        KProperty[] properties = CatalogueFragment.delegatedProperties;
        catalogueFragment.idDelegate.setValue(catalogueFragment, properties[0], id);
        catalogueFragment.nameDelegate.setValue(catalogueFragment, properties[1], name);
        catalogueFragment.aliasDelegate.setValue(catalogueFragment, properties[2], alias);
        catalogueFragment.typeDelegate.setValue(catalogueFragment, properties[3], type);
        // The flags are boxed to Boolean because the delegates take objects.
        catalogueFragment.secondFlagDelegate.setValue(catalogueFragment, properties[4], Boolean.valueOf(secondFlag));
        catalogueFragment.firstFlagDelegate.setValue(catalogueFragment, properties[5], Boolean.valueOf(firstFlag));
        return catalogueFragment;
    }
}
