/*
 * Exposes the catalogue search screen as a SearchScreenProvider whose component is a
 * DependencyModule, built lazily through LazyComponentHolder. createDependencies supplies a
 * CatalogueComponentHolder, and buildComponent wraps the dependencies it is given in a
 * DependencyModule. getApi returns a factory that reads the component only inside
 * createSearchFragment, so the component is reached when a fragment is created, not when getApi is
 * called.
 */
package ru.fenvinor.feature.catalogue.tv.api

import androidx.fragment.app.Fragment

import app.di.module.CatalogueComponentHolder
import app.di.module.DependencyModule
import app.di.module.FragmentDependencies
import app.component.holder.LazyComponentHolder
import app.feature.api.search.SearchScreenFactory
import app.feature.api.search.SearchScreenProvider

import ru.fenvinor.sdk.domain.entity.ElementType

import toothpick.InjectConstructor

@InjectConstructor
internal class CatalogueMediatorImpl :
    LazyComponentHolder<FragmentDependencies, DependencyModule>(),
    SearchScreenProvider {

    override fun buildComponent(dependencies: FragmentDependencies): DependencyModule =
        DependencyModule(dependencies)

    override fun getApi(): SearchScreenFactory {
        return catalogueFragmentFactory
    }

    /**
     * A new CatalogueComponentHolder is created on each call.
     */
    override fun createDependencies(): FragmentDependencies = CatalogueComponentHolder()

    val catalogueFragmentFactory: SearchScreenFactory = object : SearchScreenFactory {
        override fun createSearchFragment(
            id: String,
            type: ElementType,
            alias: String,
            name: String,
            isTopLevel: Boolean,
            isRu: Boolean,
        ): Fragment {
            return component.getApi().createSearchFragment(
                id,
                type,
                alias,
                name,
                isTopLevel,
                isRu,
            )
        }
    }
}
