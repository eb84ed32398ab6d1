/*
 * Builds an AllErrorConverter for Toothpick from a ResourceManager, a UiCallCenter and a
 * ScreenApiErrorConverter found in the given scope, passing them to the constructor in that order;
 * no instance is kept between requests.
 */
package ru.fenvinor.ui.common.converters;

import ru.fenvinor.ui.common.models.UiCallCenter;

import app.core.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class AllErrorConverter__Factory implements Factory<AllErrorConverter> {

    @Override
    @SuppressWarnings("unchecked")
    public AllErrorConverter createInstance(Scope scope) {
        scope = getTargetScope(scope);
        ResourceManager marker = scope.getInstance(ResourceManager.class);
        UiCallCenter uiCallCenter = scope.getInstance(UiCallCenter.class);
        // When built by its own factory, this converter fetches its own ResourceManager and
        // UiCallCenter, so the call center may be resolved twice for one AllErrorConverter.
        ScreenApiErrorConverter screenApiErrorConverter = scope.getInstance(ScreenApiErrorConverter.class);
        return new AllErrorConverter(marker, uiCallCenter, screenApiErrorConverter);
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
