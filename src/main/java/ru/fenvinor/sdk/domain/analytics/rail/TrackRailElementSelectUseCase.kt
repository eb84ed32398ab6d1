/*
 * Reports a select on a rail cell. It looks up the root element and, when the cell has a row id,
 * the row element. It then sends a RailElement built from the cell position plus the row's type
 * name and alias.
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
internal class TrackRailElementSelectUseCase(
    private val elementsRepository: ElementsRepository,
    private val analyticsRepository: AnalyticsRepository
) {

    suspend operator fun invoke(rootId: String, rowCellElement: CellPosition) {
        val rowId = rowCellElement.rowId
        val element = elementsRepository.getElementById(rootId)
        // A null row id skips this lookup, so the row type name and alias are sent as null.
        val rowElement = rowId?.let { elementsRepository.getElementById(rowId) }
        // The page id joins the root type name and rootId with "/", so type name SHELF and id 42
        // give "SHELF/42".
        analyticsRepository.trackRailElementAction(
            action = SelectionMode.SELECT,
            elementPageId = listOf(element?.type?.name, rootId).joinToString("/", transform = NullSafeStringMapper),
            element = RailElement(
                rowCellElement.cellId,
                rowElement?.type?.name,
                rowElement?.alias,
                rowId,
                rowCellElement.rowPos,
                rowCellElement.cellPos
            )
        )
    }
}
