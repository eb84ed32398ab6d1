/*
 * Sends back presses and key events first to registered handlers, then to the activity's own
 * handling. Screens register through showScreen/hideScreen and key listeners through
 * addKeyListener/removeKeyListener. Each set keeps insertion order, and dispatch walks a copy from
 * the newest entry backwards, stopping at the first handler that accepts. If none accepts, a
 * subclass hook runs; if that declines too, AppCompatActivity handles the event.
 */
package ru.fenvinor.core.activity

import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.input.back.BackHandler
import app.input.back.KeyEventListener
import app.input.back.KeyEventRouter
import app.input.back.NavigationListener

abstract class BaseActivity : AppCompatActivity, NavigationListener, KeyEventRouter {
  /**
   * Fragments read this through getRecycledViewPool; it stays null until a subclass assigns it.
   */
  var recycledViewPool: RecyclerView.RecycledViewPool? = null

  private val backPressListeners = mutableSetOf<BackHandler>()
  private val keyPressListeners = mutableSetOf<KeyEventListener>()

  constructor() : super()

  constructor(contentLayoutId: Int) : super(contentLayoutId)

  override fun showScreen(listener: BackHandler) {
    backPressListeners.add(listener)
  }

  override fun hideScreen(listener: BackHandler) {
    backPressListeners.remove(listener)
  }

  final override fun onBackPressed() {
    // findLast asks the most recently registered handler first, and the copy lets a handler
    // register or unregister during the call.
    val validListener =
        backPressListeners.toList().findLast(BackHandler::canGoBack)
    // The fallback runs only when no listener accepted the back press. When it returns false,
    // the platform's back handling runs.
    if (validListener == null && !handleUnhandledBack()) {
      super.onBackPressed()
    }
  }

  open fun handleUnhandledBack(): Boolean {
    return false
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    val handlingActive = keyPressListeners.toList().findLast {
      it.onKeyDown(keyCode, event)
    }
    val handled = if (handlingActive == null) handleKeyDown(keyCode, event) else true
    return if (handled) handled else super.onKeyDown(keyCode, event)
  }

  override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
    val handlingActive = keyPressListeners.toList().findLast {
      it.onKeyUp(keyCode, event)
    }
    val handled = if (handlingActive == null) handleKeyUp(keyCode, event) else true
    return if (handled) handled else super.onKeyUp(keyCode, event)
  }

  override fun addKeyListener(listener: KeyEventListener) {
    keyPressListeners.add(listener)
  }

  override fun removeKeyListener(listener: KeyEventListener) {
    keyPressListeners.remove(listener)
  }
}
