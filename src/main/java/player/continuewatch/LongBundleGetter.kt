/*
 * Reads a Long argument from a Bundle; a missing key yields 0.
 */
package player.continuewatch

import android.os.Bundle

internal object LongBundleGetter : (Bundle, String) -> Long {
    override fun invoke(bundle: Bundle, key: String): Long {
        return bundle.getLong(key)
    }
}
