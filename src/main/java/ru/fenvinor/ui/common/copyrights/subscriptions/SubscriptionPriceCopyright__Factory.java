/*
 * Builds a SubscriptionPriceCopyright for Toothpick from the single ResourceManager in the given
 * scope.
 */
package ru.fenvinor.ui.common.copyrights.subscriptions;

import app.core.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class SubscriptionPriceCopyright__Factory implements Factory<SubscriptionPriceCopyright> {

    @Override
    @SuppressWarnings("unchecked")
    public SubscriptionPriceCopyright createInstance(Scope scope) {
        scope = getTargetScope(scope);
        // The local named marker receives the ResourceManager binding; it is the only dependency
        // this factory resolves.
        ResourceManager marker = scope.getInstance(ResourceManager.class);
        return new SubscriptionPriceCopyright(marker);
    }

    /**
     * Returning the incoming scope unchanged, with every annotation query below answering false,
     * means Toothpick builds a new object for each request in whatever scope asked for it.
     */
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }
}
