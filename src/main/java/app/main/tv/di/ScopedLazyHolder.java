/*
 * Keeps a toothpick Lazy of MediatorProvider from the root scope; the instance itself is resolved
 * only when the Lazy is first read.
 */
package app.main.tv.di;

import toothpick.Lazy;

import app.core.mediator.MediatorProvider;
import app.di.AppScopes;

public final class ScopedLazyHolder implements MainTvDependencies {

    public final Lazy<MediatorProvider> scopeLazy = AppScopes.ROOT_SCOPE.getScope().getLazy(MediatorProvider.class, null);

}
