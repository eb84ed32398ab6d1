package app.hover.rail.cell.delegate

import app.availability.ui.resources.AvailabilityStickerResources
import app.content.item.ContentItem
import ui.rail.cell.DslRailCellDelegate

/**
 * Создаёт делегат полосы для элементов [ContentItem.StickerItem.StickerItemTwo]
 * @see createBannerRow
 */
object BannerRowFactory {

    /** Общая спецификация ячеек полосы */
    private val itemPool = DslRailCellDelegate.createSpec(
        inflater = SerialHoverInflater,
        poolSize = 6
    )

    /**
     * "Собирает" полосу с элементами [ContentItem.StickerItem.StickerItemTwo]
     * @param resources текущий набор ресурсов отображения
     * @param onItemClicked событие нажатия на элемент полосы
     * @param onItemFocusChanged событие изменения фокуса в пределах полосы
     */
    fun createBannerRow(
        resources: AvailabilityStickerResources,
        onItemFocusChanged: (hasFocus: Boolean, position: Int) -> Unit,
        onItemClicked: (ContentItem.StickerItem.StickerItemTwo) -> Unit
    ) = DslRailCellDelegate(
        specification = itemPool,
        configurer = SerialHoverConfigurator(resources),
        matcher = { item: ContentItem, _: List<ContentItem>, _: Int ->
            item is ContentItem.StickerItem.StickerItemTwo
        },
        itemClickListener = onItemClicked,
        itemFocusListener = onItemFocusChanged
    )
}
