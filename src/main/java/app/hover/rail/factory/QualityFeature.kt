/*
 * Constructing the holder opens the kids scope with a module that binds the given
 * HoverRailListener instance, then opens the internal kids scope with HoverKidsModule.
 * createComponent returns the kids scope, and getApi builds a new HoverRailFragmentFactory on each
 * call.
 */
package app.hover.rail.factory

import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import app.di.scope.ScopeNode
import kids.hover.di.HoverKidsModule
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import ui.tv.hover.rail.listener.HoverRailListener

class QualityFeatureHolder(
    dependencies: HoverRailListener,
) : BaseComponentHolder() {

    override fun createComponent(): ScopeNode = AppScopes.KIDS_SCOPE

    override fun getApi(): HoverRailFragmentFactory = HoverRailFragmentFactory()

    init {
        AppScopes.KIDS_SCOPE.openWithModules({
            arrayOf(
                module {
                    bind<HoverRailListener>().toInstance(dependencies)
                }
            )
        })

        AppScopes.KIDS_INTERNAL_SCOPE.openWithModules({ arrayOf(HoverKidsModule()) })
    }
}
