/*
 * Value pairing a screen key with a transition type; equality and hashing use both, and toString
 * prefixes the type's symbol.
 */
package app.nav.fragment.command

class ScreenTransition(val screenKey: String, val type: TransitionType) {

  /**
   * Example: key "home" with ADD prints "+home", the form BaseFragmentNavigator.applyCommands reads.
   */
  override fun toString() = "${type.symbol}$screenKey"

  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other !is ScreenTransition -> false
      screenKey != other.screenKey || type != other.type -> false
      else -> true
    }
  }

  /**
   * Same key and type give the same hash, consistent with equals.
   */
  override fun hashCode() = 31 * screenKey.hashCode() + type.hashCode()

  enum class TransitionType(val symbol: Char) { ADD('+'), CLEAR_CONTAINER('-'), REPLACE_TOP('*') }

  companion object

}
