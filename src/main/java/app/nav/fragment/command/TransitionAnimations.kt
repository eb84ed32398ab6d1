package app.nav.fragment.command

/**
 * Transition animation sets to apply while transition occurrences between screens.
 */
open class TransitionAnimations(
    val enter: Int,
    val exit: Int,
    val popEnter: Int? = null,
    val popExit: Int? = null
)
