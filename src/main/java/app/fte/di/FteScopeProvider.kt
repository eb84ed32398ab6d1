/*
 * Opens the feature's two dependency scopes on construction, first the outer one holding the
 * supplied FteApi and then the internal one built from FteModule. getApi resolves FteNavigation
 * from the internal scope, so it only works after construction, and createComponent hands back the
 * outer scope node.
 */
package app.fte.di

import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import app.di.scope.ScopeNode
import app.fte.api.FteApi
import app.fte.scope.FteModule
import ru.fenvinor.feature.fte.tv.impl.FteNavigation
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

internal class FteScopeProvider(
    dependencies: FteApi
) : BaseComponentHolder() {

    init {
        AppScopes.FTE_SCOPE.openWithModules {
            arrayOf(
                module {
                    bind<FteApi>().toInstance(dependencies)
                }
            )
        }
        AppScopes.FTE_INTERNAL_SCOPE.openWithModules {
            arrayOf(FteModule())
        }
    }

    override fun getApi(): Any {
        return FteDependencies(AppScopes.FTE_INTERNAL_SCOPE.getScope().getInstance(FteNavigation::class.java))
    }

    override fun createComponent(): ScopeNode {
        return AppScopes.FTE_SCOPE
    }

}
