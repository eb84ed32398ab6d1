package app.player.tv.selectors

import android.os.Bundle
import java.io.Serializable

/**
 * The cast throws when the value is not Serializable, including when it is null.
 */
internal val BundleSetter: Bundle.(name: String, value: Any?) -> Unit =
    { name: String, value: Any? ->
        this.putSerializable(name, value as Serializable)
    }
