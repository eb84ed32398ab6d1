/*
 * Reports paging across a rail. It looks up the root element and the row elements of both the
 * previous and the target cell. It then sends one paging action with a RailElement for the
 * previous cell and one for the target cell.
 */
package ru.fenvinor.sdk.domain.analytics.rail

import app.menu.repository.ElementsRepository
import app.menu.repository.AnalyticsRepository
import app.eldaren.element.NullSafeStringMapper
import app.eldaren.element.RailElement
import app.table.CellPosition
import app.table.SelectionMode
import toothpick.InjectConstructor

@InjectConstructor
internal class TrackRailPagingUseCase(
    private val elementsRepository: ElementsRepository,
    private val analyticsRepository: AnalyticsRepository
) {

    suspend operator fun invoke(
        rootId: String,
        prevRowCellElement: CellPosition,
        targetRowCellElement: CellPosition
    ) {
        // The three lookups run one after another inside this suspend call, and all finish before
        // the action is tracked.
        val rootElement = elementsRepository.getElementById(rootId)
        // A cell without a row id skips its lookup, so that RailElement carries a null type name
        // and alias.
        val prevRowElement = prevRowCellElement.rowId?.let { elementsRepository.getElementById(it) }
        val rowElement = targetRowCellElement.rowId?.let { elementsRepository.getElementById(it) }
        // The page id is built as in select tracking, root type name then rootId joined by "/", so
        // both actions share one page id format.
        analyticsRepository.trackRailElementAction(
            action = SelectionMode.PAGING,
            elementPageId = listOf(rootElement?.type?.name, rootId).joinToString("/", transform = NullSafeStringMapper),
            element = RailElement(
                prevRowCellElement.cellId,
                prevRowElement?.type?.name,
                prevRowElement?.alias,
                prevRowCellElement.rowId,
                prevRowCellElement.rowPos,
                prevRowCellElement.cellPos
            ),
            targetElement = RailElement(
                targetRowCellElement.cellId,
                rowElement?.type?.name,
                rowElement?.alias,
                targetRowCellElement.rowId,
                targetRowCellElement.rowPos,
                targetRowCellElement.cellPos
            ),
        )
    }
}
