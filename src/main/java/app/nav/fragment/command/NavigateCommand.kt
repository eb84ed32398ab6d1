/*
 * Command carrying a target screen and the transition type to apply.
 */
package app.nav.fragment.command

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

open class NavigateCommand(val screen: Screen, val type: ScreenTransition.TransitionType) : Command
