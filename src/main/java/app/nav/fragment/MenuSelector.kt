/*
 * Keeps the screens of a tab menu, built from string ids by the subclass's screenCreate, and
 * drives LandingNavigation with them. setScreenIds hands the whole set to the router as one
 * SetScreens command. selectScreen replaces the shown screen and reports its position through a
 * flow.
 */
package app.nav.fragment

import app.nav.fragment.command.SetScreens
import kotlinx.coroutines.flow.Flow
import util.channel.ChannelHolder

abstract class MenuSelector(private val screenRouter: LandingNavigation) {

    data class SetScreenIdsResult(val knownScreensIds: List<String>, val actualSelectedPos: Int?)

    /** The tab screens as analytics names them in redirects. */
    enum class ScreenCode(val code: String) {
        SEARCH("search"),
        MY("my"),
        SUBSCRIPTIONS("subscriptions"),
        MOVIES("movies"),
    }

    private val selectedPosition = ChannelHolder<Int>()

    private val screens = mutableListOf<com.github.terrakok.cicerone.androidx.FragmentScreen>()

    private var screenIds = listOf<String>()

    /**
     * Positions outside the list are ignored; the emitted position is the index of the first equal
     * screen.
     */
    fun selectScreen(pos: Int) {
        screens.getOrNull(pos)?.let { screen ->
            selectedPosition.offer(screens.indexOf(screen))
            screenRouter.replaceScreen(screen)
        }
    }

    /** Positions of the screens opened by [selectScreen], in order. */
    fun openedScreenPositionFlow(): Flow<Int> = selectedPosition.flow()

    /**
     * A selectedPos outside items throws IllegalArgumentException. Ids whose screen is null are
     * dropped, and the selection is remapped to the kept list. Example: items [a, b, c] with b
     * dropped and selectedPos 2 give screens [a, c] and position 1; selectedPos 1 maps to 0. With
     * nothing kept, the position is null.
     */
    fun setScreenIds(items: List<String>, selectedPos: Int?): SetScreenIdsResult {
        require(selectedPos == null || items.indices.contains(selectedPos))
        screens.clear()
        screenIds = items
        var selectedMenuScreenId = 0
        val validatedItems = mutableListOf<String>()
        items.forEachIndexed { index, id ->
            val screen: com.github.terrakok.cicerone.androidx.FragmentScreen? = screenCreate(id)
            screen?.let {
                screens.add(screen)
                validatedItems.add(id)
            }
            if (selectedPos == index) {
                selectedMenuScreenId = screens.lastIndex.coerceAtLeast(0)
            }
        }
        val validSelection: Int? = if (validatedItems.isNotEmpty()) selectedMenuScreenId else null
        screenRouter.execute(
            SetScreens(
                screens = screens,
                selectedPos = validSelection
            )
        )
        return SetScreenIdsResult(
            knownScreensIds = validatedItems,
            actualSelectedPos = validSelection
        )
    }

    abstract fun screenCreate(id: String): com.github.terrakok.cicerone.androidx.FragmentScreen?
}
