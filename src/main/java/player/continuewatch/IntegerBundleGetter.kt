package player.continuewatch

import android.os.Bundle

/**
 * Геттер для номера эпизода из бандла
 */
internal object IntegerBundleGetter : (Bundle, String) -> Int? {
    /**
     * Never returns null, because getInt reads a missing key as 0.
     */
    override fun invoke(bundle: Bundle, key: String): Int? {
        return bundle.getInt(key)
    }
}
