/*
 * Writes a Long argument into a Bundle under the given key.
 */
package player.continuewatch

import android.os.Bundle

internal object LongBundleSetter : (Bundle, String, Long) -> Unit {
    override fun invoke(bundle: Bundle, key: String, value: Long) {
        bundle.putLong(key, value)
    }
}
