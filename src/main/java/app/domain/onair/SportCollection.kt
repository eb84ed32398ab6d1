/*
 * Holds a catalogue collection shown on the sport screen, together with its items, total size,
 * logo and refresh interval.
 */
package app.domain.onair

import app.catalogue.state.ContentItem
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.UiType
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity

/**
 * Подборка объектов на экране спорта
 */
data class SportCollection(
  override val id: String,
  val name: String,
  override val cover: String,
  override val type: ElementType,
  override val alias: String,
  val uiType: UiType?,
  val items: List<ContentItem>,
  val totalSize: Int,
  val logo: String,
  val updateInSec: Int?
) : ContentItem {

  /**
   * Builds an empty collection from an entity. items starts as an empty list and totalSize as 0,
   * and a null logoCover becomes an empty string.
   */
  constructor(
    entity: CatalogueElementEntity,
    uiType: UiType? = null
  ) : this(
    entity.id,
    entity.name,
    entity.cover,
    entity.type,
    entity.alias,
    uiType,
    listOf(),
    0,
    entity.logoCover.orEmpty(),
    entity.updateInSec
  )
}
