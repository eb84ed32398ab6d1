/*
 * Moves the main menu in response to PanelState changes. Each new state is paired with the
 * fragment's stored menuState. A repeated state sets the background, navigation view and logo
 * straight to fixed translations, while a real change starts or reverses one of the fragment's
 * three animators. It also sets visibility, focus and titles, then stores the new state for the
 * next comparison.
 */
package app.main.tv.observers

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.visibility.PanelState
import app.ui.visibility.PanelState.CLOSED
import app.ui.visibility.PanelState.HIDDEN
import app.ui.visibility.PanelState.OPEN
import androidx.lifecycle.Observer
import androidx.core.view.isInvisible
import ru.fenvinor.ui.tv.views.navigationView.MainNavigationView
import tv.fenvinor.androidtv.R

/**
 * T is only nominal: onChanged casts every value to PanelState, so any other type throws
 * ClassCastException.
 */
internal class MainMenuStateObserver<T : Any?>(val fragment: MainMenuFragment) : Observer<T> {
    override fun onChanged(t: T) {

        val state = t as PanelState
        val currentState = fragment.menuState
        // Pair equality compares both parts, so each branch below matches one exact
        // previous-to-new combination; a pair that matches none runs no branch.
        val transition = Pair(currentState, state)
        // A hidden menu is not shown, so the focus search passes it by (the navigation view offers itself while shown).
        fragment.requireView().findViewById<View>(R.id.mainMenu).isInvisible = state == HIDDEN
        when (transition) {
            // Each animator covers one pair of states in both directions: collapse goes CLOSED to
            // HIDDEN forward and back reversed, expand goes OPEN to CLOSED, and reset goes HIDDEN
            // to OPEN. A null animator leaves the translations as they are.
            Pair(HIDDEN, CLOSED) ->
                fragment.collapseAnimator?.reverseAll()
            // No animation applies when the state is unchanged, so the views jump to the closed
            // positions the fragment computes.
            Pair(CLOSED, CLOSED) -> {
                fragment.requireView()
                    .findViewById<FrameLayout>(R.id.mainMenuBackground)
                    .translationX = fragment.getMenuOffset()
                fragment.requireView()
                    .findViewById<ViewGroup>(R.id.mainNavigationView)
                    .translationX = fragment.getTravelDistance()
                fragment.requireView()
                    .findViewById<ImageView>(R.id.mainMenuOkkoLogo)
                    .translationX = fragment.getTravelDistance()
            }
            Pair(OPEN, CLOSED) ->
                fragment.expandAnimator?.startAll()
            // Same idea for HIDDEN: everything is moved fully off to the negative side.
            Pair(HIDDEN, HIDDEN) -> {
                fragment.requireView()
                    .findViewById<FrameLayout>(R.id.mainMenuBackground)
                    .translationX = fragment.getNegativeMenuWidth()
                fragment.requireView()
                    .findViewById<ViewGroup>(R.id.mainNavigationView)
                    .translationX = fragment.getNegativeContainerWidth()
                fragment.requireView()
                    .findViewById<ImageView>(R.id.mainMenuOkkoLogo)
                    .translationX = fragment.getNegativeContainerWidth()
            }
            Pair(CLOSED, HIDDEN) ->
                fragment.collapseAnimator?.startAll()
            Pair(OPEN, HIDDEN) ->
                fragment.resetAnimator?.reverseAll()
            Pair(HIDDEN, OPEN) -> {
                // Focus moves into the navigation view whenever the menu ends up OPEN, so input
                // lands in the menu.
                fragment.resetAnimator?.startAll()
                fragment.requireView()
                    .findViewById<MainNavigationView>(R.id.mainNavigationView).requestFocus()
            }
            Pair(CLOSED, OPEN) -> {
                fragment.expandAnimator?.reverseAll()
                fragment.requireView()
                    .findViewById<MainNavigationView>(R.id.mainNavigationView).requestFocus()
            }
            // OPEN is the untranslated layout, so all three offsets are zero.
            Pair(OPEN, OPEN) -> {
                fragment.requireView()
                    .findViewById<FrameLayout>(R.id.mainMenuBackground)
                    .translationX = 0f
                fragment.requireView()
                    .findViewById<ViewGroup>(R.id.mainNavigationView)
                    .translationX = 0f
                fragment.requireView()
                    .findViewById<ImageView>(R.id.mainMenuOkkoLogo)
                    .translationX = 0f
                fragment.requireView()
                    .findViewById<MainNavigationView>(R.id.mainNavigationView).requestFocus()
            }
        }
        // Titles show only when OPEN; CLOSED and HIDDEN keep the navigation view without them.
        fragment.requireView().findViewById<MainNavigationView>(R.id.mainNavigationView)
            .titlesVisible = state == PanelState.OPEN
        // Must stay last: the branches above read the old menuState, and the next change is
        // compared against this value.
        fragment.menuState = state
    }
}
