/*
 * Holds the catalogue's navigation component behind a Kotlin Lazy: its provider runs on the first
 * getComponent call, and every later call returns that same value cast to MainNavigation.
 */
package app.di.module;

import app.navigation.MainNavigation;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.ComponentHolderInit;
import unnamed.ComponentScopeProvider;

public final class CatalogueComponentHolder implements FragmentDependencies {
    public final Lazy componentLazy;

    public CatalogueComponentHolder() {
        LazyKt.lazy(ComponentHolderInit.INSTANCE_0);
        this.componentLazy = LazyKt.lazy(ComponentScopeProvider.INSTANCE_0);
    }

    public final MainNavigation getComponent() {
        return (MainNavigation) this.componentLazy.getValue();
    }
}
