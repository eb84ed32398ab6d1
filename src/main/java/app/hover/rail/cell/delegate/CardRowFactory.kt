package app.hover.rail.cell.delegate

import app.availability.ui.resources.AvailabilityStickerResources
import app.content.item.ContentItem
import app.hover.serial.binding.SerialCellCompactBinding
import ui.rail.cell.DslRailCellDelegate
import ui.rail.cell.RailCellDsl

/**
 * Создаёт делегат полосы для элементов [ContentItem.StickerItem.StickerItemOne]
 * @see createCardRow
 */
object CardRowFactory {

    /** Общая спецификация ячеек полосы */
    val itemPool = DslRailCellDelegate.create(
        MovieHoverInflater.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup, Boolean) -> SerialCellCompactBinding,
        prefetchSize = 6
    )

    /**
     * "Собирает" полосу с плакатами фильмов
     * @param resources текущий набор ресурсов отображения
     * @param onItemClicked событие нажатия на элемент полосы
     * @param onItemFocusChanged событие изменения фокуса в пределах полосы
     */
    fun createCardRow(
        resources: AvailabilityStickerResources,
        onItemFocusChanged: (hasFocus: Boolean, position: Int) -> Unit,
        onItemClicked: (ContentItem.StickerItem.StickerItemOne) -> Unit
    ) = DslRailCellDelegate<ContentItem.StickerItem.StickerItemOne, ContentItem, SerialCellCompactBinding>(
        cellDefinition = itemPool,
        cellDelegate = MovieHoverConfigurer(resources) as RailCellDsl.() -> Unit,
        itemPredicate = { item: ContentItem, _: List<ContentItem>, _: Int ->
            item is ContentItem.StickerItem.StickerItemOne
        },
        onItemClicked = onItemClicked,
        onItemFocusChanged = onItemFocusChanged
    )
}
