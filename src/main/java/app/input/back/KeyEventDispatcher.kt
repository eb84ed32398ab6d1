/*
 * Routes key events to registered listeners, most recently added first, stopping at the first that
 * consumes one; if none does, handleKeyDown or handleKeyUp decides, which here return false.
 */
package app.input.back

import android.view.KeyEvent

class KeyEventDispatcher : KeyEventRouter {

    val listeners: MutableSet<KeyEventListener> = mutableSetOf()

    /**
     * toList() copies the set before dispatch, so listeners may add or remove themselves while the
     * event is dispatched.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent) = listeners.toList().reversed().firstOrNull {
        it.onKeyDown(keyCode, event)
    }?.let { true } ?: handleKeyDown(keyCode, event)

    override fun onKeyUp(keyCode: Int, event: KeyEvent) = listeners.toList().reversed().firstOrNull {
        it.onKeyUp(keyCode, event)
    }?.let { true } ?: handleKeyUp(keyCode, event)

    override fun removeKeyListener(listener: KeyEventListener) {
        listeners -= listener
    }

    override fun addKeyListener(listener: KeyEventListener) {
        listeners += listener
    }

    override fun handleKeyDown(keyCode: Int, event: KeyEvent) = false

    override fun handleKeyUp(keyCode: Int, event: KeyEvent) = false
}
