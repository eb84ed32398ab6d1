/*
 * Three panel states; ordinals run OPEN 0, CLOSED 1, HIDDEN 2.
 */
package app.ui.visibility;

public enum PanelState {
    OPEN,
    CLOSED,
    HIDDEN
}
