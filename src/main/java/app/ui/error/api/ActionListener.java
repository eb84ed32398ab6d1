/*
 * Single callback with no arguments and no result, run when an action is triggered.
 */
package app.ui.error.api;

public interface ActionListener {
    void onAction();
}
