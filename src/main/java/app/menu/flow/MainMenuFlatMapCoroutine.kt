/*
 * Builds the main menu list for one alias swap. It reads the topmainmenu collection items straight
 * from the repository's database and takes the first item. MenuListFlow turns that item into menu
 * items. MenuListMapFlow then rewrites the alias given in pair.first.
 */
package app.menu.flow

import kotlinx.coroutines.flow.FlowCollector
import app.content.card2.MainMenuItem
import app.view.extensions.takeFirstItem
import ru.fenvinor.sdk.data.repository.MainMenuRepositoryImpl
import ru.fenvinor.sdk.domain.oldEntity.table.ElementTable
import ru.fenvinor.sdk.domain.usecase.main.MainFeatureFacade
import app.apm.repository.MenuListFlow

internal class MainMenuFlatMapCoroutine(private val facade: MainFeatureFacade) :
    suspend (FlowCollector<List<MainMenuItem>>, Pair<String, String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<MainMenuItem>>, pair: Pair<String, String>) {
        // The cast throws ClassCastException if the facade holds any other repository
        // implementation.
        val upstream = (facade.mainMenuRepository as MainMenuRepositoryImpl).run {
            database.createElementQueries().observeMenuItems(
                    "topmainmenu",
                    ElementTable.RelationColumn.COLLECTION_ITEMS.value
                ).takeFirstItem()
        }
        MenuListMapFlow(MenuListFlow(upstream), pair).collect(collector)
    }
}
