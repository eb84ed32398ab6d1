package app.nav.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.nav.fragment.command.SetScreens
import app.nav.fragment.command.TransitionAnimations
import app.view.extensions.applyTransitionAnimation
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Replace

/**
 * [BaseFragmentNavigator] implementation storing and managing switching between screens in memory.
 *
 * @param containerId id of container used to display any fragment.
 */
class FragmentNavigator constructor(
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    @IdRes containerId: Int,
    transitionAnimations: ((screenKey: String) -> TransitionAnimations?)?
) : BaseFragmentNavigator(
    activity,
    containerId,
    fragmentManager,
    transitionAnimations = transitionAnimations
) {

    /**
     * A map of fragment tag to fragment instance.
     * Tag is the screen key.
     */
    val fragments = mutableMapOf<String, Fragment>()

    /**
     * Only Replace, Back and SetScreens are supported; any other command type throws
     * IllegalArgumentException.
     */
    override fun applyCommand(command: Command) {
        return when (command) {
            is Replace -> attachScreen(command.screen.screenKey, false, null)
            is Back -> activity.finish()
            is SetScreens -> with(command) {
                val fragmentTransaction = fragmentManager.beginTransaction()
                // Keys held in the map but absent from the new screen list are dropped; keys
                // present in both keep their existing fragment.
                val keysToRemove = fragments.keys - screens.map { it.screenKey }.toSet()
                // delete unneeded fragments
                fragments.filterKeys(keysToRemove::contains).forEach {
                    // Detach and remove are queued on the shared transaction, so they take effect
                    // only at the single commit below.
                    fragmentTransaction.detach(it.value)
                    fragmentTransaction.remove(it.value)
                }.also { fragments -= keysToRemove }
                // attach what was added
                screens.filter { it.screenKey !in fragments.keys }.forEach {
                    val screenKey = it.screenKey
                    // A fragment the manager already holds under this tag is reused, so no
                    // duplicate is added under the same key.
                    val fragment = fragmentManager.findFragmentByTag(screenKey)
                        ?: it.createFragment(fragmentFactory)
                            .also { fragment ->
                                fragmentTransaction.add(containerId, fragment, screenKey)
                                // New fragments are added detached, so only the selected screen
                                // becomes visible.
                                fragmentTransaction.detach(fragment)
                            }
                    fragments[screenKey] = fragment
                }
                // Runs inside the same transaction so removal, creation and selection commit
                // together; a null position leaves every fragment detached.
                selectedPos?.let {
                    // selectedPos indexes screens, so a value outside its range throws.
                    attachScreen(screens[it].screenKey, false, fragmentTransaction)
                }
                fragmentTransaction.commit()
            }
            else -> throw IllegalArgumentException("Unsupported command $command")
        }
    }

    override fun applyCommands(commands: Array<out Command>) {
        return commands.forEach {
            applyCommand(it)
        }
    }

    /**
     * Attach screen [screenKey] and display.
     */
    fun attachScreen(
        screenKey: String,
        clean: Boolean,
        fragmentTransaction: FragmentTransaction?
    ) {
        // Only keys registered by SetScreens can be attached; unknown keys throw.
        val toAttach = fragments[screenKey]
            ?: throw IllegalArgumentException(
                "Unknown screen toAttach $screenKey, known screens are ${fragments.keys}"
            )
        // Pending standalone commits are executed first so the added state below is current.
        if (fragmentTransaction == null) fragmentManager.executePendingTransactions()
        // Already attached: nothing is detached and no animation or commit happens.
        if (toAttach.isAdded) return
        // Every other known fragment is detached, so at most one stays attached after this call.
        val prevByKeys = fragments.values - toAttach
        val activeTransaction = if (fragmentTransaction == null) {
            fragmentManager.beginTransaction()
        } else fragmentTransaction
        // Animations must be set before the detach and attach operations they apply to.
        transitionAnimations?.invoke(screenKey)?.let {
            activeTransaction.applyTransitionAnimation(it)
        }
        prevByKeys.forEach { activeTransaction.detach(it) }
        activeTransaction.attach(toAttach)
        // if no external fragmentTransaction passed, commit in place
        if (fragmentTransaction == null) activeTransaction.commit()
    }
}
