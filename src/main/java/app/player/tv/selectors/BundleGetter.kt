/*
 * Reads a value from a Bundle by key, for use as an argument getter.
 */
package app.player.tv.selectors

import android.os.Bundle

internal val BundleGetter: Bundle.(name: String) -> Any? = { name ->
    this[name]
}
