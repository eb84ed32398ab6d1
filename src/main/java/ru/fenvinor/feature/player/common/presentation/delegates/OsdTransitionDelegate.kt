/*
 * Animates showing or hiding a back button and optional top and bottom views inside a parent by
 * letting the transition framework pick up their visibility changes. Three transitions come from
 * OsdTransitionProvider, each built lazily on first access; the back-button and fade ones are
 * grouped into one set that plays them together. applyOsdVisibility ends any running transition,
 * points the transitions at the current views, starts a delayed transition, then flips visibility.
 * clearTransitionTargets ends transitions under a root and empties the target lists of all three
 * transitions, so no views stay registered.
 */
package ru.fenvinor.feature.player.common.presentation.delegates

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import toothpick.InjectConstructor
import unnamed.OsdTransitionProvider

@InjectConstructor
class OsdTransitionDelegate constructor(
    @JvmField val context: Context
) {

    @VisibleForTesting
    val osdTransition: Transition by lazy {
        OsdTransitionProvider(2, this).invoke() as Transition
    }

    @VisibleForTesting
    val backButtonTransition: Transition by lazy {
        OsdTransitionProvider(0, this).invoke() as Transition
    }

    @VisibleForTesting
    val fadeTransitionTransition: Transition by lazy {
        OsdTransitionProvider(1, this).invoke() as Transition
    }

    /**
     * Built on first use. Both child transitions start at the same moment, and the 600 ms set on
     * the set is passed down to each child.
     */
    private val transitionSet by lazy {
        TransitionSet().apply {
            addTransition(backButtonTransition)
            addTransition(fadeTransitionTransition)
            ordering = TransitionSet.ORDERING_TOGETHER
            duration = 600L
        }
    }

    fun applyOsdVisibility(
        backButton: View,
        topOsdView: View?,
        bottomOsdView: View?,
        parent: ViewGroup,
        show: Boolean
    ) {
        // Завершаем текущие переходы
        TransitionManager.endTransitions(parent)

        // Сбрасываем таргеты для переходов
        backButtonTransition.removeTarget(backButton)
        // Removing before adding keeps the back button from appearing twice in the target list
        // when this method runs repeatedly.
        backButtonTransition.addTarget(backButton)

        // The fade targets are rebuilt on every call, so views from an earlier call are dropped; a
        // null top or bottom view is simply left out.
        fadeTransitionTransition.targets.toList().forEach { view ->
            fadeTransitionTransition.removeTarget(view)
        }
        topOsdView?.let {
            fadeTransitionTransition.addTarget(topOsdView)
        }
        bottomOsdView?.let {
            fadeTransitionTransition.addTarget(bottomOsdView)
        }

        // Запускаем анимацию перехода перерисовки
        TransitionManager.beginDelayedTransition(parent, transitionSet)

        // Показываем и прячем
        backButton.isVisible = show
        // Visibility changes only after beginDelayedTransition has captured the start state, so
        // the switch is animated; changing it earlier would apply it with no animation.
        topOsdView?.isVisible = show
        bottomOsdView?.isVisible = show
    }

    fun clearTransitionTargets(root: ViewGroup) {
        // Сбрасываем таргеты для переходов
        TransitionManager.endTransitions(root)
        // Iterates over copies, as removeTarget changes the lists.
        backButtonTransition.targets.toList().forEach { view ->
            backButtonTransition.removeTarget(view)
        }
        // applyOsdVisibility never targets osdTransition; reading it here builds it through its
        // lazy initializer if it does not exist yet.
        osdTransition.targets.toList().forEach { view ->
            osdTransition.removeTarget(view)
        }
        fadeTransitionTransition.targets.toList().forEach { view ->
            fadeTransitionTransition.removeTarget(view)
        }
    }
}
