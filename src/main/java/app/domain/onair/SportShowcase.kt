package app.domain.onair

import ru.fenvinor.sdk.domain.entity.sport.Tournament

/**
 * Витрина спорта
 */
data class SportShowcase(
  val collections: List<SportCollection>,
  val tournaments: List<Tournament>,
  val updateInSec: Int?,
  val mediaInfo: String?,
  val serverTime: Long
)
