/*
 * Dialog fragment that offers key presses and back presses to delegates before the default dialog
 * handling. The dialog built in onCreateDialog asks the key dispatcher first and falls back to the
 * platform only when the event is reported as unhandled. A back press falls through only when the
 * back handler says it cannot go back.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.input.back.CompositeBackHandler
import app.input.back.KeyEventDispatcher
import app.input.back.KeyEventRouter
import app.input.back.NavigationListener

abstract class KeyHandlingDialogFragment(
    private val keyDelegate: KeyEventDispatcher = KeyEventDispatcher(),
    private val backDelegate: CompositeBackHandler = CompositeBackHandler(),
) : DialogFragment(), KeyEventRouter by keyDelegate, NavigationListener by backDelegate {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            @Suppress("DEPRECATION")
            override fun onBackPressed() {
                // Стандартная обработка, только если делегат не обработал нажатие
                if (!backDelegate.canGoBack()) {
                    super.onBackPressed()
                }
            }

            override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
                return if (!keyDelegate.onKeyDown(keyCode, event)) super.onKeyDown(keyCode, event) else true
            }

            override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
                return if (!keyDelegate.onKeyUp(keyCode, event)) super.onKeyUp(keyCode, event) else true
            }
        }
    }

    open fun onViewDestroyed() {}

    fun show(manager: FragmentManager) {
        // Uses the concrete class name as the fragment tag.
        show(manager, this::class.java.name)
    }

    override fun onDestroyView() {
        // Both listener lists are cleared before super.onDestroyView and the onViewDestroyed hook
        // run, so listeners registered for one view do not outlive it.
        keyDelegate.listeners.clear()
        backDelegate.listeners.clear()
        super.onDestroyView()
        onViewDestroyed()
    }
}
