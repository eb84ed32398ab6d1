/*
 * Builds a UiCallCenter for Toothpick from a ResourceManager, user preferences and the config
 * model in the given scope, passing them to the constructor in that order.
 */
package ru.fenvinor.ui.common.models;

import ru.fenvinor.sdk.domain.entity.config.ConfigModel;

import app.common.marker.Focusable;
import app.core.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class UiCallCenter__Factory implements Factory<UiCallCenter> {

    @Override
    @SuppressWarnings("unchecked")
    public UiCallCenter createInstance(Scope scope) {
        scope = getTargetScope(scope);
        ResourceManager marker = scope.getInstance(ResourceManager.class);
        // The local named focusable holds the IUserPreferences binding and is the second
        // constructor argument.
        ru.fenvinor.sdk.domain.prefs.IUserPreferences focusable = scope.getInstance(ru.fenvinor.sdk.domain.prefs.IUserPreferences.class);
        ConfigModel configModel = scope.getInstance(ConfigModel.class);
        return new UiCallCenter(marker, focusable, configModel);
    }

    /**
     * The scope is used as passed and no annotation flag is set, so each request builds a new call
     * center in the requesting scope.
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
