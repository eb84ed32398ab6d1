/*
 * Key listener that also registers and removes further key listeners and exposes separate
 * handleKeyDown and handleKeyUp entry points; the dispatch order is left to implementations.
 */
package app.input.back;

import android.view.KeyEvent;

public interface KeyEventRouter extends KeyEventListener {
    void addKeyListener(KeyEventListener keyEventListener);

    boolean handleKeyDown(int i, KeyEvent keyEvent);

    boolean handleKeyUp(int i, KeyEvent keyEvent);

    void removeKeyListener(KeyEventListener keyEventListener);
}
