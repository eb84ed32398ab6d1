/*
 * Component holder that exposes a details-screen factory. Its dependencies are a new
 * HoverRailActions, which buildComponent wraps in a QualityFeatureHolder. The factory forwards
 * each fragment request to that component's API.
 */
package ru.fenvinor.feature.kids.tv.hover.impl.api

import androidx.fragment.app.Fragment
import app.component.holder.LazyComponentHolder
import app.feature.api.details.DetailsScreenFactory
import app.feature.api.details.DetailsScreenProvider
import app.hover.rail.factory.HoverRailActions
import app.hover.rail.factory.QualityFeatureHolder
import ui.tv.hover.rail.listener.HoverRailListener
import toothpick.InjectConstructor

@InjectConstructor
class HoverKidsMediatorImpl : LazyComponentHolder<HoverRailListener, QualityFeatureHolder>(), DetailsScreenProvider {

    override fun createDependencies(): HoverRailListener {
        return HoverRailActions()
    }

    override fun buildComponent(dependencies: HoverRailListener): QualityFeatureHolder {
        return QualityFeatureHolder(dependencies)
    }

    private val fragmentFactory = object : DetailsScreenFactory {
        // component is read each time a fragment is requested, not when this factory object is
        // created.
        override fun createDetailsFragment(): Fragment = component.getApi().createDetailsFragment()
    }

    override fun getApi(): DetailsScreenFactory = fragmentFactory
}
