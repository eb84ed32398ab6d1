package player.continuewatch

import android.os.Bundle

/**
 * Сеттер для номера эпизода в бандл
 */
internal object IntegerBundleSetter : (Bundle, String, Int?) -> Unit {
    /**
     * A null value fails the cast and throws, so only non-null numbers get stored.
     */
    override fun invoke(bundle: Bundle, key: String, value: Int?) {
        bundle.putInt(key, value as Int)
    }
}
