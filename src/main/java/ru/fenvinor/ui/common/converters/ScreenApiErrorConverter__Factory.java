/*
 * Builds a ScreenApiErrorConverter for Toothpick from the ResourceManager and UiCallCenter in the
 * given scope, returning a new converter per request since every annotation query answers false.
 */
package ru.fenvinor.ui.common.converters;

import ru.fenvinor.ui.common.models.UiCallCenter;

import app.core.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class ScreenApiErrorConverter__Factory implements Factory<ScreenApiErrorConverter> {

    @Override
    @SuppressWarnings("unchecked")
    public ScreenApiErrorConverter createInstance(Scope scope) {
        scope = getTargetScope(scope);
        // The local named marker holds the ResourceManager binding and goes in as the first
        // constructor argument, ahead of the call center.
        ResourceManager marker = scope.getInstance(ResourceManager.class);
        // Resolving UiCallCenter through its factory also fetches user preferences and the config
        // model.
        UiCallCenter uiCallCenter = scope.getInstance(UiCallCenter.class);
        return new ScreenApiErrorConverter(marker, uiCallCenter);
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
