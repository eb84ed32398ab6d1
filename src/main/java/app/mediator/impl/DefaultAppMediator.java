/*
 * Implements AppMediator by opening nodes from AppScopes and starting the root mediator component.
 */
package app.mediator.impl;

import app.core.mediator.AppMediator;
import app.core.mediator.MediatorProvider;
import app.di.AppScopes;
import app.di.nonauth.NonAuthLock;
import app.di.nonauth.NonAuthModules;

import feature.component.FeatureComponentBuilder;

import ru.fenvinor.sdk.domain.entity.config.ConfigModel;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ScopeModuleProvider;

public final class DefaultAppMediator implements AppMediator {

    @Override
    public void openAuthScope() {
        AppScopes appScopes = AppScopes.INSTANCE;
        // Opens the scope with the shared module set from ScopeModuleProvider; AUTH_SCOPE is a
        // child of NON_AUTH_SCOPE in the node tree.
        AppScopes.AUTH_SCOPE.getOrOpenScope(ScopeModuleProvider.AUTH_SCOPE_MODULES);
    }

    @Override
    public void injectRoot() {
        AppScopes appScopes = AppScopes.INSTANCE;
        // Gets the provider from ROOT_SCOPE's scope and casts it to FeatureComponentBuilder to
        // call init; a bound object of any other type throws ClassCastException.
        MediatorProvider mediatorProvider = AppScopes.ROOT_SCOPE.getScope().getInstance(MediatorProvider.class);
        Intrinsics.checkNotNullExpressionValue(mediatorProvider, "getRootScope().getInstance(clazz)");
        ((FeatureComponentBuilder<?, ?, ?>) mediatorProvider).init();
    }

    @Override
    public void openNonAuthScope(ConfigModel configModel) {
        Intrinsics.checkNotNullParameter(configModel, "configModel");

        NonAuthLock lock = NonAuthLock.INSTANCE;
        // Holding NonAuthLock makes concurrent callers run getOrOpenScope one at a time, each with
        // its own NonAuthModules.
        synchronized (lock) {
            AppScopes appScopes = AppScopes.INSTANCE;
            AppScopes.NON_AUTH_SCOPE.getOrOpenScope(new NonAuthModules(configModel));
        }
    }
}
