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
open class LandingNavigation : r3.b.a.a.c() {

    fun newRootScreen(screen: r3.b.a.a.j) {
        a(NavigateCommand(screen, TransitionType.CLEAR_CONTAINER))
    }

    /**
     * One back command is passed for deep 1, deep commands in a single call for larger values, and
     * zero or negative does nothing.
     */
    fun backTo(deep: Int) = when {
        deep == 1 -> a(r3.b.a.a.a())
        // For example, deep = 3 passes three instances at once, which BaseFragmentNavigator
        // applies as three back steps.
        deep > 1 -> a(*Array(deep) { r3.b.a.a.a() })
        else -> {
            // nothing
        }
    }

    fun forward(screen: r3.b.a.a.j?) = a(r3.b.a.a.b(screen))

    /**
     * The screen is built from the key alone, and DefaultFragmentCreator always yields an empty
     * Fragment.
     */
    fun forwardByKey(screenKey: String) = forward(r3.b.a.a.k.d(screenKey, DefaultFragmentCreator))

    fun replaceScreen(screen: r3.b.a.a.j) = a(r3.b.a.a.h(screen))

    fun navigateTo(screen: r3.b.a.a.k.d, forwardType: TransitionType = TransitionType.CLEAR_CONTAINER) =
        a(NavigateCommand(screen, forwardType))

    fun setScreens(screens: Array<r3.b.a.a.j>, clearContainer: Boolean = true) {
        val commands = screens.mapIndexed { index, screen ->
            when (index) {
                // After the leading clear the chain is empty, so BaseFragmentNavigator shows this
                // first screen as a root without a back-stack entry.
                0 -> r3.b.a.a.h(screen)
                else -> NavigateCommand(screen, if (clearContainer) TransitionType.CLEAR_CONTAINER else TransitionType.ADD)

            }
        }.toTypedArray()
        // A null screen makes BaseFragmentNavigator clear the whole chain first. For example,
        // three screens give a clear, a root screen, then two screens on top.
        a(r3.b.a.a.b(null), *commands)
    }

    class KeyedScreen(screenKey: String) : r3.b.a.a.k.d(screenKey, EmptyFragmentCreator) {
        object EmptyFragmentCreator : r3.b.a.a.k.c<FragmentFactory, Fragment> {
            override fun a(factory: FragmentFactory): Fragment {
                return Fragment()
            }
        }
    }

    object DefaultFragmentCreator : r3.b.a.a.k.c<FragmentFactory, Fragment> {
        override fun a(factory: FragmentFactory): Fragment {
            return Fragment()
        }
    }

}
