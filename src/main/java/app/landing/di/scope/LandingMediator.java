/*
 * Wraps a LandingMediatorImpl so it can be passed wherever a TrailerMarker is expected; the
 * wrapped instance stays reachable through the final impl field.
 */
package app.landing.di.scope;

import ru.fenvinor.feature.landing.tv.api.LandingMediatorImpl;

import app.feature.api.trailer.TrailerMarker;

public final class LandingMediator implements TrailerMarker {
    public final LandingMediatorImpl impl;

    public LandingMediator(LandingMediatorImpl impl) {
        this.impl = impl;
    }
}
