package app.domain.onair

/**
 * Страница подборки
 */
data class SportCollectionPage(
  val collection: SportCollection,
  val serverTime: Long,
  val mediaInfo: String?
)
