/*
 * Pairs a sport game with its refresh interval and server time in milliseconds.
 */
package app.domain.onair

import ru.fenvinor.sdk.domain.entity.sport.Game

data class GameCard(
  val game: Game,
  val updateInSec: Int?,
  val serverTimeMs: Long
)
