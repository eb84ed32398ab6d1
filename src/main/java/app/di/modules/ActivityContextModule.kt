/*
 * Builds one AvailabilityStickerResources from the given activity context when the module is
 * constructed, and binds that exact instance for injection.
 */
package app.di.modules

import android.content.Context
import app.availability.ui.resources.AvailabilityStickerResources
import toothpick.config.Module
import toothpick.ktp.binding.bind

@Suppress("unused", "RedundantSuppression")
class ActivityContextModule(activityContext: Context) : Module() {
    init {
        bind<AvailabilityStickerResources>().toInstance(AvailabilityStickerResources(activityContext))
    }
}
