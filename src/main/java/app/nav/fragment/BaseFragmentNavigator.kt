/*
 * Carries out Cicerone commands on a FragmentManager: fragment screens are shown in containerId,
 * and activity screens start an Activity. applyCommands rebuilds screenChain from the back stack
 * entry names, then runs each command through applyCommand. applyCommand changes the back stack
 * and screenChain together, so later commands in one batch see the updated chain. chainFlags, set
 * by IgnoreScreen and indexed like screenChain, marks screens that Back closes together with the
 * screen above them.
 */
package app.nav.fragment

import android.content.ActivityNotFoundException
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import app.nav.fragment.command.IgnoreScreen
import app.nav.fragment.command.NavigateCommand
import app.nav.fragment.command.ScreenTransition
import app.nav.fragment.command.ScreenTransition.TransitionType
import app.nav.fragment.command.TransitionAnimations
import app.view.extensions.applyTransitionAnimation

/**
 * Отображает экраны в переданном [containerId].
 * Фрагментный экран определяет, как создавать [Fragment],
 * экран активити открывает отдельную Activity.
 *
 * Также отслеживает порядок добавленных экранов и флаги сквозного закрытия.
 */
open class BaseFragmentNavigator(
    protected val activity: FragmentActivity,
    protected val containerId: Int,
    protected val fragmentManager: FragmentManager = activity.supportFragmentManager,
    protected val fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory,
    protected var transitionAnimations: Function1<String, TransitionAnimations?>? = null
) : Navigator {

    // Цепочка экранов, добавленных в backstack, и флаги сквозного закрытия для них
    private val screenChain = mutableListOf<ScreenTransition>()
    /**
     * Only IgnoreScreen replaces this list and only Back shortens it; applyCommands leaves it
     * alone, so its length can drift from the length of screenChain.
     */
    private var chainFlags = mutableListOf<Boolean>()

    open fun applyCommand(command: Command) {
        when (command) {
            is NavigateCommand -> {
                when (val screen = command.screen as Screen) {
                    is ActivityScreen -> {
                        startExternalActivity(screen)
                    }
                    is FragmentScreen -> {
                        showScreen(screen, command.type, true, false)
                    }
                }
            }
            is Replace -> {
                when (val screen = command.screen as Screen) {
                    is ActivityScreen -> {
                        startExternalActivity(screen)
                        activity.finish()
                    }
                    is FragmentScreen -> {
                        // With a chain, the top entry is popped and the new screen takes its place
                        // with the same transition type. With no chain, the screen is shown as an
                        // untracked root that clears the container without a back stack entry.
                        if (screenChain.isNotEmpty()) {
                            fragmentManager.popBackStack()
                            val top = screenChain.removeAt(screenChain.lastIndex)
                            showScreen(screen, top.type, true, true)
                        } else {
                            showScreen(screen, TransitionType.CLEAR_CONTAINER, false, false)
                        }
                    }
                }
            }
            is Back -> {
                // Флагов не может быть больше, чем экранов в цепочке
                if (chainFlags.size > screenChain.size) {
                    chainFlags = chainFlags.take(screenChain.size).toMutableList()
                }
                // Skip-through handling only runs when both lists have equal length. A chain
                // longer than its flags, as after opening screens following IgnoreScreen, gets a
                // plain one-step back.
                if (chainFlags.isEmpty() || screenChain.size > chainFlags.size) {
                    popTop()
                } else {
                    chainFlags.removeAt(chainFlags.lastIndex) // удаляем флаг закрываемого экрана
                    if (chainFlags.lastOrNull() == true) {
                        // Необходимо закрыть все экраны с лэйблом сквозного закрытия
                        while (chainFlags.lastOrNull() == true) {
                            // Скидываем все флаги сквозного закрытия
                            chainFlags.removeAt(chainFlags.lastIndex)
                        }
                        // Example: chain [A, B, C, D] with flags [false, true, true, true]. D's
                        // flag is removed, then the trailing true flags of B and C are removed,
                        // leaving [false]. So topScreen is A, three entries leave the chain, and
                        // the back stack is popped down to A.
                        if (chainFlags.isEmpty()) {
                            // Это обрабатывает ситуацию, когда бэкстек чейн очищен полностью
                            clearChain()
                        } else {
                            // Оставляем последний экран без флага сквозного закрытия,
                            // удаляем из цепочки все экраны выше него
                            // и закрываем их fragmentManager-ом
                            val topScreen = screenChain[chainFlags.size - 1]
                            val pos = screenChain.indexOf(topScreen)
                            val screenChainSize = screenChain.size
                            if (pos != -1) {
                                // Removes screenChainSize - pos - 1 entries so that topScreen is
                                // last; popBackStack with flag 0 then pops down to the most recent
                                // entry with that name and keeps that entry.
                                for (i in 1 until (screenChainSize - pos)) {
                                    screenChain.removeAt(screenChain.lastIndex)
                                }
                                fragmentManager.popBackStack(topScreen.toString(), 0)
                            } else {
                                clearChain()
                            }
                        }
                    } else {
                        popTop()
                    }
                }
            }
            is BackTo -> {
                val screen = command.screen
                var pos = -1 // Индекс начала массива экранов для удаления
                if (screen != null) {
                    // A null screen skips this lookup, so BackTo(null) always clears to the root;
                    // when a key occurs more than once, the most recent entry is used.
                    pos = screenChain.indexOfLast { it.screenKey == screen.screenKey }
                }
                if (pos == -1) {
                    // Вернулись к корню или не нашли заданный экран
                    screen as Screen?
                    clearChain()
                } else {
                    // Удаляем записи о заданном экране и всех экранах после него
                    // И закрываем fragmentManager-ом
                    val screenChainAfterPos = screenChain.subList(pos, screenChain.size)
                    fragmentManager.popBackStack(
                            screenChainAfterPos.first().toString(),
                            0
                    )
                    screenChainAfterPos.clear()
                }
            }
            is IgnoreScreen -> {
                val screenKey = command.screenKey
                // Example: chain [A, B, C] with no flags and key B gives [false, true, false]; a
                // null or empty key marks every screen. The result has one flag per chain entry.
                val newChainFlags = screenChain.mapIndexed { pos, screen ->
                    if (screenKey.isNullOrEmpty() || screen.screenKey == screenKey) {
                        // Устанавливаем лэйбл "сквозное закрытие" для экрана screenKey (или для всех, если ключ пуст)
                        true
                    } else {
                        // Остальные экраны сохраняют прежний флаг
                        chainFlags.getOrNull(pos) ?: false
                    }
                }
                chainFlags = newChainFlags.toMutableList()
            }
        }
    }

    /**
     * Pending transactions run first so that earlier commits are in the back stack when it is
     * read.
     */
    override fun applyCommands(commands: Array<out Command>) {
        fragmentManager.executePendingTransactions()
        screenChain.clear()
        // Each entry name is read as one type symbol followed by the screen key: '+' is ADD, '*'
        // is REPLACE_TOP and '-' is CLEAR_CONTAINER. A null name throws NullPointerException, and
        // an unknown symbol throws IllegalStateException.
        for (i in 0 until fragmentManager.backStackEntryCount) {
            // Если передать пустую строку в качестве имени, то всё сломается.
            val screenInfo = fragmentManager.getBackStackEntryAt(i).name!!
            // Взято из ScreenTransition
            val screenKey = screenInfo.drop(1)
            val type = when (screenInfo.first()) {
                '+' -> TransitionType.ADD
                '*' -> TransitionType.REPLACE_TOP
                '-' -> TransitionType.CLEAR_CONTAINER
                else -> error("Unknown symbol for type, please, add new enum type here")
            }
            screenChain.add(ScreenTransition(screenKey, type))
        }
        for (command in commands) {
            applyCommand(command)
        }
    }

    /**
     * Back on an empty chain finishes the activity instead of popping the root fragment.
     */
    fun popTop() {
        if (screenChain.isNotEmpty()) {
            fragmentManager.popBackStack()
            screenChain.removeAt(screenChain.lastIndex)
        } else {
            activity.finish()
        }
    }

    /**
     * Pops every back stack entry, leaving only fragments added without one, and empties
     * screenChain; chainFlags is left for Back to trim.
     */
    fun clearChain() {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        screenChain.clear()
    }

    /**
     * Started without an options bundle; a missing handler only skips the transition, and Replace
     * still finishes the current activity.
     */
    fun startExternalActivity(screen: ActivityScreen) {
        val activityIntent = screen.createIntent(activity)
        try {
            activity.startActivity(activityIntent, null)
        } catch (ex: ActivityNotFoundException) {
            // Подходящая активити не найдена, переход игнорируется
        }
    }

    /**
     * afterPop means a popBackStack was just queued but has not run yet; addToBackStack controls
     * both the back stack entry and the screenChain append.
     */
    open fun showScreen(screen: FragmentScreen, type: TransitionType, addToBackStack: Boolean, afterPop: Boolean) {
        val fragment = screen.createFragment(fragmentFactory)
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setReorderingAllowed(true)
        val currentFrag: Fragment? = fragmentManager.findFragmentById(containerId)
        applyTransitionAnimation(fragmentTransaction, screen)
        when (type) {
            TransitionType.ADD -> {
                fragmentTransaction.add(containerId, fragment, screen.screenKey)
            }
            // replace removes every fragment already in the container, while ADD stacks the new
            // fragment over them.
            TransitionType.REPLACE_TOP -> {
                fragmentTransaction.replace(containerId, fragment, screen.screenKey)
            }
            TransitionType.CLEAR_CONTAINER -> {
                if (!afterPop) {
                    // The chain's earlier commands (a back to the root, the root replaced) run
                    // first, so the fragment removed here is the one they leave on top.
                    fragmentManager.executePendingTransactions()
                    // The last fragment in fragments is removed, whichever container holds it;
                    // nothing is removed when no fragment is added.
                    val fragmentWithContainer = fragmentManager.fragments.lastOrNull()
                    if (fragmentWithContainer != null) {
                        fragmentTransaction.remove(fragmentWithContainer)
                    }
                } else {
                    // Нельзя удалять фрагмент, который еще не добавился
                    val topFragment: Fragment? = screenChain.lastOrNull()
                        ?.let { fragmentManager.findFragmentByTag(it.screenKey) }
                    // The queued pop removes the old top by itself, so the fragment removed here
                    // belongs to the new chain top and is found by its screenKey tag; nothing is
                    // removed when that screen has no fragment.
                    if (!fragmentManager.fragments.contains(fragment) && topFragment != null) {
                        fragmentTransaction.remove(topFragment)
                    }
                }
                fragmentTransaction.add(containerId, fragment, screen.screenKey)
            }
        }
        // Сохраним историю открываемых экранов, чтобы ее корректно очистить при возврате назад
        if (addToBackStack) {
            // The same string names the back stack entry and is parsed back by applyCommands; the
            // chain grows now, before the asynchronous commit runs.
            val screenTransition = ScreenTransition(
                    screen.screenKey, type
            )
            fragmentTransaction.addToBackStack(screenTransition.toString())
            screenChain.add(screenTransition)
        }
        fragmentTransaction.commit()
    }

    /**
     * No animation is set when transitionAnimations is null or returns null for the key.
     */
    open fun applyTransitionAnimation(fragmentTransaction: FragmentTransaction, nextScreen: Screen) {
        transitionAnimations?.invoke(nextScreen.screenKey)?.let {
            fragmentTransaction.applyTransitionAnimation(it)
        }
    }

}
