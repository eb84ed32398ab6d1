/*
 * Single-method callback reporting whether a back step is currently possible.
 */
package app.input.back;

public interface BackHandler {
    boolean canGoBack();
}
