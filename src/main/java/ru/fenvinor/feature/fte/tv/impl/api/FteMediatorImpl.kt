package ru.fenvinor.feature.fte.tv.impl.api

import app.okko.feature.base.FeatureComponent
import app.component.holder.LazyComponentHolder
import app.fte.api.FteApi
import app.fte.api.FteEventListener
import app.fte.di.FteFlowController
import app.fte.di.FteScopeProvider
import toothpick.InjectConstructor

@InjectConstructor
class FteMediatorImpl :
    LazyComponentHolder<FteApi>(),
    FteEventListener {

    /**
     * The flow controller gets this mediator, which is also the FTE event listener.
     */
    override fun createDependencies(): Any = FteFlowController(this)

    /**
     * The component is built lazily from the dependencies made above.
     */
    override fun createComponent(dependencies: FteApi): FeatureComponent =
        FteScopeProvider(dependencies)

}
