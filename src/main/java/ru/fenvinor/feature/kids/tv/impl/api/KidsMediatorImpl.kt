/*
 * Component holder for the kids feature. It uses a new ElementActionsImpl as the kids dependencies
 * and builds a KidsComponent from them. detailsScreenFactory then creates detail fragments from
 * that component on demand.
 */
package ru.fenvinor.feature.kids.tv.impl.api

import androidx.fragment.app.Fragment
import app.shared.feature.common.FeatureComponent
import app.component.holder.LazyComponentHolder
import app.feature.api.details.DetailsScreenFactory
import app.feature.api.details.DetailsScreenProvider
import app.element.actions.ElementActionsImpl
import app.shared.feature.kids.tv.impl.di.KidsComponent
import app.shared.feature.kids.tv.impl.di.KidsDependencies
import toothpick.InjectConstructor

@InjectConstructor
class KidsMediatorImpl : LazyComponentHolder<KidsDependencies>(), DetailsScreenProvider {

    override fun createDependencies(): KidsDependencies {
        return ElementActionsImpl()
    }

    override fun buildComponent(dependencies: KidsDependencies): FeatureComponent {
        return KidsComponent(dependencies)
    }

    private val fragmentFactory = object : DetailsScreenFactory {
        // buildComponent returns a KidsComponent, and this cast depends on component holding that
        // object. Otherwise it throws ClassCastException. component is read at call time.
        override fun createDetailsFragment(): Fragment = (component as KidsComponent).createFragment()
    }

    override val detailsScreenFactory: DetailsScreenFactory
        get() = fragmentFactory
}
