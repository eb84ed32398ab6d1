/*
 * Collects opened-screen positions from navigation and stores each valid one as the menu's
 * selectedPos. An out-of-range position or a missing menu is logged through Timber rather than
 * thrown, so collection keeps going.
 */
package app.main.tv.observers

import app.view.extensions.mutateValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import timber.log.Timber

class ObserveOpenedScreenPosition(
    private val viewModel: MainViewModel,
) {

    suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
            mainScreenNavigation
                .openedScreenPositionFlow()
                .collect { position ->
                    val menuModel = menuLiveData.value
                    if (menuModel != null) {
                        // For example, with five items, positions 0 to 4 update the menu, while 5
                        // or -1 go to the error branch.
                        if (position in 0 until menuModel.items.size) {
                            // copy builds a new model in which only selectedPos changes.
                            menuLiveData.mutateValue { menuModel.copy(selectedPos = position) }
                        } else {
                            // The message prints the valid range as an IntRange, for example 0..4
                            // for five items.
                            val exception = IllegalStateException(
                                buildString {
                                    append("Trying to set menu position to ")
                                    append(position)
                                    append(", but menu positions is ")
                                    append(menuModel.items.indices)
                                }
                            )
                            Timber.e(exception)
                        }
                    } else {
                        Timber.e(IllegalStateException("Trying to update menu position when menu is null"))
                    }
                }
        }

}
