/*
 * Collects presenter cache emissions, maps each emitted path to a screen index in the current
 * menu, and selects that screen on the main thread.
 */
package app.main.tv.observers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

class ObserveMainMenuSelect(
    private val viewModel: MainViewModel
) {
    suspend fun invoke() {
        viewModel.presenterProvider
            .cache
            .flow()
            .collect {
                // The selected item is handled on the main thread
                withContext(Dispatchers.Main) {
                    // Nothing is selected when the menu is null or no index is found.
                    viewModel.menuLiveData.value?.let { menu -> viewModel.findScreenIndex(menu.items, it.path) }?.let(viewModel::selectScreen)
                }
            }
    }
}
