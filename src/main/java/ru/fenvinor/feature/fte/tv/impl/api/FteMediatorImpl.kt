package ru.fenvinor.feature.fte.tv.impl.api

import app.component.holder.LazyComponentHolder
import app.fte.api.FteApi
import app.fte.api.FteEventListener
import app.fte.di.FteFlowController
import app.fte.di.FteScopeProvider
import toothpick.InjectConstructor

@InjectConstructor
internal class FteMediatorImpl :
    LazyComponentHolder<FteApi, FteScopeProvider>(),
    FteEventListener {

    /**
     * The flow controller gets this mediator, which is also the FTE event listener.
     */
    override fun createDependencies(): FteApi = FteFlowController(this)

    /**
     * The component is built lazily from the dependencies made above.
     */
    override fun buildComponent(dependencies: FteApi): FteScopeProvider =
        FteScopeProvider(dependencies)

    override fun getApi(): Any = requireComponent().getApi()

    /**
     * The first-time setup has ended: its scopes are closed, the next start builds them anew.
     */
    fun onFteFinished() = release()
}
