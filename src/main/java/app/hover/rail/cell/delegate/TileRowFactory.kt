package app.hover.rail.cell.delegate

import app.availability.ui.resources.AvailabilityStickerResources
import app.content.item.ContentItem
import ui.rail.cell.DslRailCellDelegate

/**
 * Создаёт делегат полосы для элементов [ContentItem.StickerItem.StickerItemThree]
 * @see createTileRow
 */
object TileRowFactory {

    /** Общая спецификация ячеек полосы */
    private val itemPool = DslRailCellDelegate.createSpec(
        inflater = ChannelHoverInflater,
        poolSize = 6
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
    ) = DslRailCellDelegate(
        specification = itemPool,
        configurer = ChannelHoverConfigurer(resources),
        matcher = { item: ContentItem, _: List<ContentItem>, _: Int ->
            item is ContentItem.StickerItem.StickerItemThree
        },
        itemClickListener = onItemClicked,
        itemFocusListener = onItemFocusChanged
    )
}
