package app.sport.presenter

import app.recycler.rail.row.ItemsProvider
import app.sport.model.VisibilityListener
import ru.fenvinor.feature.sport.tv.presentation.converter.SportUiModelConverter
import ru.fenvinor.ui.tv.converters.SportUiCollectionConverterTv

class SportConverters(
    val modelConverter: SportUiModelConverter,
    val collectionConverter: SportUiCollectionConverterTv,
    val scoreVisibilityProvider: () -> Boolean
) {

    /**
     * Null until set, which separates an unset value from an explicit false.
     */
    var scoreVisible: Boolean? = null

    /**
     * Applies the current score visibility to every item of the rows that shows a score. Returns
     * the indexes of the rows that hold such items, or nothing when the visibility is unchanged.
     */
    fun updateScore(rows: List<ItemsProvider<Any>>): Set<Int> {
        val visible = scoreVisibilityProvider()
        if (scoreVisible == visible) return emptySet()
        scoreVisible = visible
        val changedRows = LinkedHashSet<Int>()
        rows.forEachIndexed { index, row ->
            row.items.filterIsInstance<VisibilityListener>().forEach {
                it.onVisibilityChanged(visible)
                changedRows.add(index)
            }
        }
        return changedRows
    }

}
