/*
 * Two-value enum choosing between a big and a small card.
 */
package app.recycler.rail.row;

public enum CardSize {
    BIG,
    SMALL
}
