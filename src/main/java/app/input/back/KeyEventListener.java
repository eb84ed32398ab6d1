/*
 * Callback pair receiving Android key-down and key-up events by key code, each returning a boolean
 * result.
 */
package app.input.back;

import android.view.KeyEvent;

public interface KeyEventListener {
    boolean onKeyDown(int i, KeyEvent keyEvent);

    boolean onKeyUp(int i, KeyEvent keyEvent);
}
