/*
 * Callback told, with the screen's BackHandler, when a screen is shown or hidden.
 */
package app.input.back;

public interface NavigationListener {
    void hideScreen(BackHandler backHandler);

    void showScreen(BackHandler backHandler);
}
