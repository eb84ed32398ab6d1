package app.domain.onair

/**
 * Карточка live события
 */
data class LiveEventCard(
  val event: LiveEvent,
  val updateInSec: Int?,
  val serverTimeMs: Long
)
