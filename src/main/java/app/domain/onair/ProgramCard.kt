/*
 * Pairs a sport program with a server time in milliseconds.
 */
package app.domain.onair

import ru.fenvinor.sdk.domain.entity.sport.Program

data class ProgramCard(
  val program: Program,
  val serverTimeMs: Long
)
