/*
 * A Cicerone router that turns each navigation call into Back, BackTo, Replace or NavigateCommand
 * commands and hands them to executeCommands as one batch. The navigator then applies a chain such
 * as the one from setScreens in order.
 */
package app.nav.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.nav.fragment.command.NavigateCommand
import app.nav.fragment.command.ScreenTransition.TransitionType

/**
 * Расширение роутера Cicerone.
 * В роутер прокидывается [BaseFragmentNavigator],
 * который непосредственно показывает экраны пользователю.
 * Все команды, связанные с навигацией экранов, проходят через этот класс.
 */
open class LandingNavigation : com.github.terrakok.cicerone.BaseRouter() {

    /**
     * Public entry to BaseRouter.executeCommands, for navigations that build their own command
     * chains.
     */
    fun execute(vararg commands: com.github.terrakok.cicerone.Command) = executeCommands(*commands)

    /**
     * Clears the chain, shows the first screen as the root and the others over it, in order.
     */
    fun newRootChain(vararg screens: com.github.terrakok.cicerone.Screen) = setScreens(arrayOf(*screens))

    /**
     * Adds the screen with a back stack entry and removes the last added fragment; earlier back
     * stack entries stay.
     */
    fun newRootScreen(screen: com.github.terrakok.cicerone.Screen) {
        executeCommands(NavigateCommand(screen, TransitionType.CLEAR_CONTAINER))
    }

    /**
     * deep 1 sends one Back, deep 3 sends three Back commands in one batch, and zero or a negative
     * value does nothing.
     */
    fun backTo(deep: Int) = when {
        deep == 1 -> executeCommands(com.github.terrakok.cicerone.Back())
        deep > 1 -> executeCommands(*Array(deep) { com.github.terrakok.cicerone.Back() })
        else -> {
            // nothing
        }
    }

    /** Closes the current screen (one back step). */
    fun exit() = backTo(1)

    /**
     * A null screen, or one whose key is not in the chain, goes back to the root.
     */
    fun forward(screen: com.github.terrakok.cicerone.Screen?) = executeCommands(com.github.terrakok.cicerone.BackTo(screen))

    /**
     * BackTo compares only the key, so this creator plays no part in the lookup.
     */
    fun forwardByKey(screenKey: String) = forward(com.github.terrakok.cicerone.androidx.FragmentScreen(screenKey, fragmentCreator = DefaultFragmentCreator))

    fun replaceScreen(screen: com.github.terrakok.cicerone.Screen) = executeCommands(com.github.terrakok.cicerone.Replace(screen))

    @JvmOverloads
    fun navigateTo(screen: com.github.terrakok.cicerone.androidx.FragmentScreen, forwardType: TransitionType = TransitionType.CLEAR_CONTAINER) =
        executeCommands(NavigateCommand(screen, forwardType))

    /**
     * Example: [A, B, C] gives BackTo(null), Replace(A), Navigate(B), Navigate(C). The chain is
     * empty after BackTo, so A becomes the untracked root, and B and C are stacked with
     * CLEAR_CONTAINER, or with ADD when clearContainer is false. An empty array only clears.
     */
    fun setScreens(screens: Array<com.github.terrakok.cicerone.Screen>, clearContainer: Boolean = true) {
        val commands = screens.mapIndexed { index, screen ->
            when (index) {
                0 -> com.github.terrakok.cicerone.Replace(screen)
                else -> NavigateCommand(screen, if (clearContainer) TransitionType.CLEAR_CONTAINER else TransitionType.ADD)

            }
        }.toTypedArray()
        executeCommands(com.github.terrakok.cicerone.BackTo(null), *commands)
    }

    /**
     * A screen identified only by its key; its creator yields a plain empty Fragment.
     */
    class KeyedScreen(screenKey: String) : com.github.terrakok.cicerone.androidx.FragmentScreen by com.github.terrakok.cicerone.androidx.FragmentScreen(screenKey, fragmentCreator = EmptyFragmentCreator) {
        object EmptyFragmentCreator : com.github.terrakok.cicerone.androidx.Creator<FragmentFactory, Fragment> {
            override fun create(factory: FragmentFactory): Fragment {
                return Fragment()
            }
        }
    }

    object DefaultFragmentCreator : com.github.terrakok.cicerone.androidx.Creator<FragmentFactory, Fragment> {
        override fun create(factory: FragmentFactory): Fragment {
            return Fragment()
        }
    }

}
