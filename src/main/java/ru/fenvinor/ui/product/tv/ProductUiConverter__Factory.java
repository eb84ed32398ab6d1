/*
 * Builds a ProductUiConverter for Toothpick from a ResourceManager and a
 * SubscriptionPriceCopyright in the given scope, returning a new converter per request since every
 * annotation query answers false.
 */
package ru.fenvinor.ui.product.tv;

import ru.fenvinor.ui.common.copyrights.subscriptions.SubscriptionPriceCopyright;

import app.core.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class ProductUiConverter__Factory implements Factory<ProductUiConverter> {

    @Override
    @SuppressWarnings("unchecked")
    public ProductUiConverter createInstance(Scope scope) {
        scope = getTargetScope(scope);
        ResourceManager marker = scope.getInstance(ResourceManager.class);
        SubscriptionPriceCopyright subscriptionPriceCopyright = scope.getInstance(SubscriptionPriceCopyright.class);
        return new ProductUiConverter(marker, subscriptionPriceCopyright);
    }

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
