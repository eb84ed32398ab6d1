/*
 * Registers the error converters and UiCallCenter as per-scope singletons, each built by Toothpick
 * on first request and then shared by every injection site.
 */
package app.tv.di.modules

import ru.fenvinor.ui.common.converters.AllErrorConverter
import ru.fenvinor.ui.common.converters.ScreenApiErrorConverter
import ru.fenvinor.ui.common.models.UiCallCenter
import toothpick.config.Module
import toothpick.ktp.binding.bind

class ErrorConverterModule : Module() {

    init {
        bind<AllErrorConverter>().singleton()
        bind<ScreenApiErrorConverter>().singleton()
        bind<UiCallCenter>().singleton()
    }
}
