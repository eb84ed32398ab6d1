package app.nav.fragment.command

import r3.b.a.a.e
import r3.b.a.a.j

/**
 * Pairs a target screen with the transition type to use for it.
 */
open class NavigateCommand(val screen: j, val type: ScreenTransition.TransitionType) : e
