/*
 * Callback receiving the new visibility state as one boolean argument.
 */
package app.sport.model;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
