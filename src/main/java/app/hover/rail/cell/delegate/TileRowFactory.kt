package app.hover.rail.cell.delegate

import app.availability.ui.resources.AvailabilityStickerResources
import app.content.item.ContentItem
import app.hover.serial.binding.SerialCellBinding
import ui.rail.cell.DslRailCellDelegate
import ui.rail.cell.RailCellDsl

/**
 * Создаёт делегат полосы для элементов [ContentItem.StickerItem.StickerItemThree]
 * @see createTileRow
 */
object TileRowFactory {

    /** Общая спецификация ячеек полосы */
    val itemPool = DslRailCellDelegate.create(
        ChannelHoverInflater.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup, Boolean) -> SerialCellBinding,
        prefetchSize = 6
    )

    /**
     * "Собирает" полосу с плитками заданной категории
     * @param resources текущий набор ресурсов отображения
     * @param onItemClicked событие нажатия на элемент полосы
     * @param onItemFocusChanged событие изменения фокуса в пределах полосы
     */
    fun createTileRow(
        resources: AvailabilityStickerResources,
        onItemFocusChanged: (hasFocus: Boolean, position: Int) -> Unit,
        onItemClicked: (ContentItem.StickerItem.StickerItemThree) -> Unit
    ) = DslRailCellDelegate<ContentItem.StickerItem.StickerItemThree, ContentItem, SerialCellBinding>(
        cellDefinition = itemPool,
        cellDelegate = ChannelHoverConfigurer(resources) as RailCellDsl.() -> Unit,
        itemPredicate = { item: ContentItem, _: List<ContentItem>, _: Int ->
            item is ContentItem.StickerItem.StickerItemThree
        },
        onItemClicked = onItemClicked,
        onItemFocusChanged = onItemFocusChanged
    )
}
