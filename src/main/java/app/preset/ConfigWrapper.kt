/*
 * Holds one ConfigModel. The empty companion lets extensions be declared on the class itself.
 */
package app.preset

import ru.fenvinor.sdk.domain.entity.config.ConfigModel

class ConfigWrapper(
    val configModel: ConfigModel
) {
    companion object
}
