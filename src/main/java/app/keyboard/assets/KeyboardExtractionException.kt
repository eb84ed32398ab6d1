package app.keyboard.assets

/**
 * Thrown when a keyboard layout that the on-screen keyboard needs is missing from the assets or
 * blank.
 */
class KeyboardExtractionException : IllegalStateException("Keyboard layout asset is missing or blank")
