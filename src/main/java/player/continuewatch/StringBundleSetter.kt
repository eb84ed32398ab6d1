/*
 * Writes a String argument into a Bundle under the given key.
 */
package player.continuewatch

import android.os.Bundle

internal object StringBundleSetter : (Bundle, String, String) -> Unit {
    override fun invoke(bundle: Bundle, key: String, value: String) {
        bundle.putString(key, value)
    }
}
