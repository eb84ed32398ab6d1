package app.hover.rail.cell.delegate

import app.availability.ui.resources.AvailabilityStickerResources
import app.content.item.ContentItem
import app.hover.serial.binding.SerialCellLayersBinding
import ui.rail.cell.DslRailCellDelegate
import ui.rail.cell.RailCellDsl

/**
 * Создаёт делегат полосы для элементов [ContentItem.StickerItem.StickerItemTwo]
 * @see createBannerRow
 */
object BannerRowFactory {

    /** Общая спецификация ячеек полосы */
    val itemPool = DslRailCellDelegate.create(
        SerialHoverInflater.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup, Boolean) -> SerialCellLayersBinding,
        prefetchSize = 6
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
    ) = DslRailCellDelegate<ContentItem.StickerItem.StickerItemTwo, ContentItem, SerialCellLayersBinding>(
        cellDefinition = itemPool,
        cellDelegate = SerialHoverConfigurator(resources) as RailCellDsl.() -> Unit,
        itemPredicate = { item: ContentItem, _: List<ContentItem>, _: Int ->
            item is ContentItem.StickerItem.StickerItemTwo
        },
        onItemClicked = onItemClicked,
        onItemFocusChanged = onItemFocusChanged
    )
}
