/*
 * Supplies a DeepLinkHolder for Toothpick through its no-argument constructor.
 */
package ru.fenvinor.tv.navigation.deeplink;

import toothpick.Factory;
import toothpick.Scope;

public final class DeepLinkHolder__Factory implements Factory<DeepLinkHolder> {

    @Override
    @SuppressWarnings("unchecked")
    public DeepLinkHolder createInstance(Scope scope) {
        // The scope argument is never read and getTargetScope is not called here, since the holder
        // has no dependencies; with no annotation flag set, each call returns a fresh holder
        // rather than a shared one.
        return new DeepLinkHolder();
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
