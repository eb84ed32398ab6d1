/*
 * Fragment base that is both a handler and a router for back presses and key events, so nested
 * fragments form a chain below the activity. In onResume each fragment registers with its parent
 * fragment, or with the activity when there is none, and onPause undoes this. onPause also stores
 * the view hierarchy state and the focused view id in savedState, and onResume applies them once.
 * savedState travels through the instance-state Bundle as a Parcelable.
 */
package ru.fenvinor.core.fragment

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.input.back.BackHandler
import app.input.back.KeyEventListener
import app.input.back.KeyEventRouter
import app.input.back.NavigationListener
import ru.fenvinor.core.activity.BaseActivity

abstract class BaseFragment : Fragment, NavigationListener, BackHandler, KeyEventRouter, KeyEventListener {
  private val backPressListeners = mutableSetOf<BackHandler>()
  private val keyPressListeners = mutableSetOf<KeyEventListener>()

  var savedState = SavedState()

  constructor() : super()

  constructor(contentLayoutId: Int) : super(contentLayoutId)

  open fun onViewDestroyed() {}

  companion object Companion {
    private const val KEY_FRAGMENT_STATE = "KEY_FRAGMENT_STATE"
  }

  fun getNavigationListener(): NavigationListener {
    // The parent fragment, or the activity when there is no parent, must implement
    // NavigationListener; otherwise the cast throws ClassCastException.
    return if (parentFragment != null) parentFragment as NavigationListener else activity as NavigationListener
  }

  fun getKeyPressHandler(): KeyEventRouter {
    return if (parentFragment != null) parentFragment as KeyEventRouter else activity as KeyEventRouter
  }

  fun getRecycledViewPool(): RecyclerView.RecycledViewPool? {
    return (activity as? BaseActivity)?.recycledViewPool
  }

  override fun showScreen(listener: BackHandler) {
    backPressListeners.add(listener)
  }

  /**
   * The parent's back dispatch calls this. It returns true when a child screen, tried newest
   * first, or handleUnhandledBack consumes the press.
   */
  final override fun canGoBack(): Boolean {
    val handled = backPressListeners.toList().findLast(BackHandler::canGoBack)
    return handled != null || handleUnhandledBack()
  }

  override fun hideScreen(listener: BackHandler) {
    backPressListeners.remove(listener)
  }

  override fun onDestroyView() {
    // Очищаем нажатия клавиш
    keyPressListeners.clear()
    // Clearing drops child listeners registered against the destroyed view, and onViewDestroyed
    // runs only after the platform teardown.
    backPressListeners.clear()
    super.onDestroyView()
    onViewDestroyed()
  }

  open fun handleUnhandledBack(): Boolean {
    return false
  }

  override fun handleKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    return false
  }

  override fun handleKeyUp(keyCode: Int, event: KeyEvent): Boolean {
    return false
  }

  final override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    val handlingActive = keyPressListeners.toList().findLast {
      it.onKeyDown(keyCode, event)
    }
    // A key-down that no listener consumes goes to handleKeyDown. Both fallbacks return false
    // here, so by default the event is left unconsumed.
    return handlingActive != null || handleKeyDown(keyCode, event)
  }

  final override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
    val handlingActive = keyPressListeners.toList().findLast {
      it.onKeyUp(keyCode, event)
    }
    return handlingActive != null || handleKeyUp(keyCode, event)
  }

  override fun onPause() {
    // Once unregistered, a paused fragment gets no back or key events from its parent.
    getNavigationListener().hideScreen(this)
    getKeyPressHandler().removeKeyListener(this)

    // Сохраняем данные для восстановления
    savedState.savedFocusId = view?.findFocus()?.id
    view?.saveHierarchyState(savedState.viewState)
    super.onPause()
  }

  override fun onResume() {
    super.onResume()

    // Восстанавливаем данные о текущем фокусе
    if (savedState.viewState.size() != 0) {
      val viewState = savedState.viewState
      if (viewState.size() != 0) {
        view?.restoreHierarchyState(viewState)
      }
      val focusId = savedState.savedFocusId
      if (focusId != null) {
        // Focus is restored only if no view in excludeHierarchyFromFocusRestoreViewIds contains
        // the saved view. For example, with savedFocusId 5 and exclusions {10}, if view 10 holds
        // view 5, firstOrNull returns 10 and requestFocus is skipped.
        view?.findViewById<View>(focusId)?.let { focusedView ->
          savedState.excludeHierarchyFromFocusRestoreViewIds.firstOrNull { viewId ->
            view?.findViewById<View>(viewId)?.findViewById<View>(focusId) != null
          } ?: focusedView.requestFocus()
        }
      }
      // Clearing means saved state is applied once, and a resume with nothing newly saved skips
      // this block.
      savedState.viewState.clear()
      savedState.savedFocusId = null
    }
    getNavigationListener().showScreen(this)
    getKeyPressHandler().addKeyListener(this)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putParcelable(
        KEY_FRAGMENT_STATE,
        savedState
    )
    super.onSaveInstanceState(outState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // A state found in the Bundle replaces the fresh SavedState, exclusion ids included.
    savedInstanceState
        ?.getParcelable<SavedState>(KEY_FRAGMENT_STATE)
        ?.let { savedState = it }
    super.onViewCreated(view, savedInstanceState)
  }

  override fun addKeyListener(listener: KeyEventListener) {
    keyPressListeners.add(listener)
  }

  override fun removeKeyListener(listener: KeyEventListener) {
    keyPressListeners.remove(listener)
  }

  /**
   * Состояние фрагмента
   * Используется для восстановления состояния
   *
   * @param viewState состояние иерархии фрагмента
   * @param savedFocusId id View, имеющей фокус на момент отключения видимости фрагмента
   */
  class SavedState(
    val viewState: SparseArray<Parcelable> = SparseArray(),
    var savedFocusId: Int? = null,
    val excludeHierarchyFromFocusRestoreViewIds: MutableSet<Int> = mutableSetOf(),
  ) : Parcelable {
    override fun describeContents() = 0

    /**
     * The layout is the view-state count with key and Parcelable pairs, then a 1 or 0 flag with
     * the focus id after a 1, then the exclusion count and ids. For example, two view entries, no
     * focus and exclusions {7} give 2, k0, p0, k1, p1, 0, 1, 7. createFromParcel must read in
     * exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      viewState.let {
        val size = it.size()

        dest.writeInt(size)
        for (i in 0..<size) {
          dest.writeInt(it.keyAt(i))
          dest.writeParcelable(it.valueAt(i), flags)
        }
      }
      if (savedFocusId != null) {
        dest.writeInt(1)
        dest.writeInt(savedFocusId!!)
      } else {
        dest.writeInt(0)
      }
      excludeHierarchyFromFocusRestoreViewIds.let {
        dest.writeInt(it.size)
        it.forEach { dest.writeInt(it) }
      }
    }

    class SavedStateCreator : Parcelable.Creator<SavedState> {
      override fun createFromParcel(source: Parcel): SavedState {
        val size = source.readInt()
        return SavedState(
            SparseArray<Parcelable>(size).apply {
              for (i in 0..<size) {
                put(source.readInt(), source.readParcelable(SavedState::class.java.classLoader))
              }
            },
            savedFocusId = if (source.readInt() != 0) source.readInt() else null,
            excludeHierarchyFromFocusRestoreViewIds = mutableSetOf<Int>().apply {
              // The range end is evaluated once, so the count is read a single time before the
              // ids.
              for (i in 0..<source.readInt()) {
                add(source.readInt())
              }
            },
        )
      }

      override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
    }

    companion object {
      /**
       * Parcel and Bundle.getParcelable find the SavedState factory through this static CREATOR
       * field.
       */
      @JvmField val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
    }
  }
}
