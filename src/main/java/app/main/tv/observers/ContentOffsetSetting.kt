package app.main.tv.observers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The horizontal offset of the content beside the main menu, as the menu's pre-draw pass last
 * measured it; starts at 0 (menu fully collapsed past the content).
 */
class ContentOffsetSetting {

    private val offset = MutableStateFlow(0f)

    /** Equal values are not emitted again, so calling this every frame costs collectors nothing. */
    fun update(value: Float) {
        offset.value = value
    }

    fun flow(): StateFlow<Float> = offset
}
