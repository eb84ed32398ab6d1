package app.main.tv.observers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

/**
 * Forwards each main menu selection from the presenter to the view model, switching to the main
 * thread for every item.
 */
class ObserveMainMenuSelect(
    private val viewModel: MainViewModel
) {
    suspend fun invoke() {
        viewModel.presenter
            .observeMainMenuSelect
            .watchItem()
            .collect {
                // The selected item is handled on the main thread
                withContext(Dispatchers.Main) {
                    viewModel.onMainMenuSelected(it)
                }
            }
    }
}
