/*
 * Reads a String argument; a missing key makes the cast throw.
 */
package player.continuewatch

import android.os.Bundle

internal object StringBundleGetter : (Bundle, String) -> String {
    override fun invoke(bundle: Bundle, key: String): String {
        return bundle.getString(key) as String
    }
}
