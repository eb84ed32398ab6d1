/*
 * Holds one KeyboardModel for each of eleven layouts: rus and eng letter cases plus digit, symbol,
 * auxiliary, done and voice sets. As a data class, it compares all eleven.
 */
package ui.keyboard.model

import ru.fenvinor.ui.tv.keyboard.models.KeyboardModel

data class RusEngKeyboardModel(
    val digitsKeyboard: KeyboardModel,
    val doneKeyboard: KeyboardModel,
    val symbolsKeyboard: KeyboardModel,
    val auxiliaryKeyboard: KeyboardModel,
    val auxiliaryKeyboardRus: KeyboardModel,
    val auxiliaryKeyboardSymbols: KeyboardModel,
    val rusUpperCaseKeyboard: KeyboardModel,
    val rusLowerCaseKeyboard: KeyboardModel,
    val engLowerCaseKeyboard: KeyboardModel,
    val engUpperCaseKeyboard: KeyboardModel,
    val voiceKeyboard: KeyboardModel,
)
