/*
 * View contract with three calls for showing content, empty or error state.
 */
package app.hover.api;

public interface RailStateView {
    void showContent();

    void showEmpty();

    void showError();
}
