/*
 * Loads keyboard layouts stored as JSON assets and decodes them into KeyboardModel objects with
 * the injected Json instance. Every load goes through readModel, which reads the asset text, drops
 * blank content and then decodes it. loadKeyboardSet needs all eleven layouts and throws
 * KeyboardExtractionException as soon as one is null. loadEditDigitsKeyboard instead hands the
 * null to its caller.
 */
package app.keyboard.assets

import android.content.res.AssetManager
import app.view.extensions.safetyRead
import kotlinx.serialization.json.Json
import ru.fenvinor.ui.tv.keyboard.models.KeyboardModel
import ui.keyboard.model.RusEngKeyboardModel

class KeyboardAssetLoader(private val assets: AssetManager, private val json: Json) {

    /**
     * The edit-digits name is used only by loadEditDigitsKeyboard; every other name feeds
     * loadKeyboardSet.
     */
    companion object {
        private const val ASSETS_PATH_KEYBOARD_DIGITS = "keyboard_digits.json"
        private const val ASSETS_PATH_KEYBOARD_EDIT_DIGITS = "keyboard_edit_digits.json"
        private const val ASSETS_PATH_KEYBOARD_DONE = "keyboard_done.json"
        private const val ASSETS_PATH_KEYBOARD_SYMBOLS = "keyboard_symbols.json"
        private const val ASSETS_PATH_KEYBOARD_AUXILIARY_ENG = "keyboard_auxiliary_eng.json"
        private const val ASSETS_PATH_KEYBOARD_AUXILIARY_RUS = "keyboard_auxiliary_rus.json"
        private const val ASSETS_PATH_KEYBOARD_AUXILIARY_SYMBOLS = "keyboard_auxiliary_symbols.json"

        private const val ASSETS_PATH_KEYBOARD_RUS_UPPERCASE = "keyboard_rus_uppercase.json"
        private const val ASSETS_PATH_KEYBOARD_RUS_LOWERCASE = "keyboard_rus_lowercase.json"
        private const val ASSETS_PATH_KEYBOARD_ENG_LOWERCASE = "keyboard_eng_lowercase.json"
        private const val ASSETS_PATH_KEYBOARD_ENG_UPPERCASE = "keyboard_eng_uppercase.json"

        private const val ASSETS_PATH_KEYBOARD_VOICE = "keyboard_voice.json"
    }

    // Returns null when the asset cannot be read or is blank
    fun readModel(path: String): KeyboardModel? =
        assets.safetyRead(path)?.takeIf { it.isNotBlank() }?.run {
            // Only missing or blank text yields null. Non-blank but malformed JSON makes
            // decodeFromString throw, and that exception reaches the caller.
            json.decodeFromString<KeyboardModel>(KeyboardModel.serializer(), this)
        }

    /**
     * Assets are read in argument order, and the first null throws, so the layouts after it are
     * never read. The exception is built without arguments, so it does not say which asset failed.
     */
    internal fun loadKeyboardSet(): RusEngKeyboardModel =
        RusEngKeyboardModel(
            digitsKeyboard = readModel(ASSETS_PATH_KEYBOARD_DIGITS) ?: throw KeyboardExtractionException(),
            doneKeyboard = readModel(ASSETS_PATH_KEYBOARD_DONE) ?: throw KeyboardExtractionException(),
            symbolsKeyboard = readModel(ASSETS_PATH_KEYBOARD_SYMBOLS) ?: throw KeyboardExtractionException(),
            auxiliaryKeyboard = readModel(ASSETS_PATH_KEYBOARD_AUXILIARY_ENG)
                ?: throw KeyboardExtractionException(),
            auxiliaryKeyboardRus = readModel(ASSETS_PATH_KEYBOARD_AUXILIARY_RUS)
                ?: throw KeyboardExtractionException(),
            auxiliaryKeyboardSymbols = readModel(ASSETS_PATH_KEYBOARD_AUXILIARY_SYMBOLS)
                ?: throw KeyboardExtractionException(),
            rusUpperCaseKeyboard = readModel(ASSETS_PATH_KEYBOARD_RUS_UPPERCASE)
                ?: throw KeyboardExtractionException(),
            rusLowerCaseKeyboard = readModel(ASSETS_PATH_KEYBOARD_RUS_LOWERCASE)
                ?: throw KeyboardExtractionException(),
            engLowerCaseKeyboard = readModel(ASSETS_PATH_KEYBOARD_ENG_LOWERCASE)
                ?: throw KeyboardExtractionException(),
            engUpperCaseKeyboard = readModel(ASSETS_PATH_KEYBOARD_ENG_UPPERCASE)
                ?: throw KeyboardExtractionException(),
            voiceKeyboard = readModel(ASSETS_PATH_KEYBOARD_VOICE)
                ?: throw KeyboardExtractionException()
        )

    /**
     * This layout is not part of the required set, so callers must handle a null result rather
     * than catch an exception.
     */
    fun loadEditDigitsKeyboard(): KeyboardModel? = readModel(ASSETS_PATH_KEYBOARD_EDIT_DIGITS)
}
