/*
 * Actions an offer can trigger; click handling switches on their ordinals, so their order matters.
 */
package app.fte.offer;

public enum OfferKind {
    OPEN_SUBSCRIPTION,
    OPEN_MOVIES,
    OPEN_SPORT
}
