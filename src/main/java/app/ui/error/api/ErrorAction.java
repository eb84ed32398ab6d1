/*
 * Serializable error action; ErrorDisplayUtils checks whether a fragment implements it to choose
 * which dialog to show.
 */
package app.ui.error.api;

import java.io.Serializable;

public interface ErrorAction extends Serializable {
    void performAction();
}
