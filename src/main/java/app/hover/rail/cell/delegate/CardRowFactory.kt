package app.hover.rail.cell.delegate

import app.availability.ui.resources.AvailabilityStickerResources
import app.content.item.ContentItem
import ui.rail.cell.DslRailCellDelegate

/**
 * Создаёт делегат полосы для элементов [ContentItem.StickerItem.StickerItemOne]
 * @see createCardRow
 */
object CardRowFactory {

    /** Общая спецификация ячеек полосы */
    private val itemPool = DslRailCellDelegate.createSpec(
        inflater = MovieHoverInflater,
        poolSize = 6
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
    ) = DslRailCellDelegate(
        specification = itemPool,
        configurer = MovieHoverConfigurer(resources),
        matcher = { item: ContentItem, _: List<ContentItem>, _: Int ->
            item is ContentItem.StickerItem.StickerItemOne
        },
        itemClickListener = onItemClicked,
        itemFocusListener = onItemFocusChanged
    )
}
