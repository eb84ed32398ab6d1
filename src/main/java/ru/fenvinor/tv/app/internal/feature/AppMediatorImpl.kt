/*
 * Builds the app-level feature component and acts as the mediator provider that other code looks
 * up from the root scope. Its listener opens the auth and non-auth scopes or releases the
 * root-scope component. getApi returns one DefaultAppMediator created with this object, and onInit
 * starts main navigation from the TV scope, so that scope must be open by then.
 */
package ru.fenvinor.tv.app.internal.feature

import java.util.Objects
import app.mediator.impl.TvDependencies
import app.mediator.impl.TvDependenciesImpl
import app.mediator.impl.TvDiModule
import app.di.nonauth.NonAuthLock
import app.di.nonauth.NonAuthModules
import app.di.bindings.ScopeBindings
import app.core.mediator.AppMediator
import app.core.mediator.AppMediatorListener
import app.mediator.impl.DefaultAppMediator
import app.core.mediator.MediatorProvider
import app.navigation.MainNavigation
import app.di.AppScopes
import app.component.holder.ApiProvider
import feature.component.FeatureComponentBuilder
import feature.structure.StructureNode
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import toothpick.InjectConstructor
import toothpick.ktp.extension.getInstance
import unnamed.ScopeModuleProvider

@InjectConstructor
class AppMediatorImpl : FeatureComponentBuilder<AppMediator, TvDependencies, TvDiModule>(), MediatorProvider {

    /**
     * Each callback first requires component to be non-null, so a call made before the component
     * is built throws NullPointerException.
     */
    val mediatorListener = object : AppMediatorListener {
        override fun openAuthScope() {
            Objects.requireNonNull(component)
            AppScopes.AUTH_SCOPE.getOrOpenScope(ScopeModuleProvider.AUTH_SCOPE_MODULES)
        }

        // Releases whatever MediatorProvider the root scope holds; the cast throws
        // ClassCastException if that binding is not a FeatureComponentBuilder.
        override fun resetComponent() {
            Objects.requireNonNull(component)
            (AppScopes.ROOT_SCOPE.getScope().getInstance(MediatorProvider::class.java) as FeatureComponentBuilder<*, *, *>)
                .release()
        }

        override fun onConfigLoaded(configModel: ConfigModel) {
            Objects.requireNonNull(component)
            // Serializes opening the non-auth scope with any other code that synchronizes on the
            // same lock object.
            synchronized(NonAuthLock.INSTANCE) {
                AppScopes.NON_AUTH_SCOPE.getOrOpenScope(NonAuthModules(configModel))
            }
        }
    }

    /**
     * The mediator that scope restoring goes through (RootActivity's ScopeRestoreAction).
     */
    @JvmField
    val mediator: AppMediator = DefaultAppMediator()

    override fun getApi(): AppMediator = mediator

    override fun createRoot(): StructureNode = ScopeBindings.BINDINGS
    override fun createDependencies(): TvDependencies = TvDependenciesImpl()

    override fun buildComponent(dependencies: TvDependencies): TvDiModule {
        // The dependencies argument is not used; each call returns a new TvDiModule.
        return TvDiModule()
    }

    override fun getMediator(mediatorClass: Class<out ApiProvider<*>>): ApiProvider<*> {
        // Resolves the requested class from the root scope; the cast fails if the bound instance
        // is not an ApiProvider.
        return AppScopes.ROOT_SCOPE.getScope().getInstance(mediatorClass) as ApiProvider<*>
    }

    override fun onInit() {
        val tvScope = AppScopes.TV_SCOPE.getScope()
        val rootNavigation = tvScope.getInstance<MainNavigation>()
        rootNavigation.start()
    }
}
