/*
 * Fetches the config over HTTP with the view model's config API client, decodes the body as a
 * ConfigResponse and emits its config model into the collector. The OkHttp call uses execute,
 * which blocks, and network or decoding exceptions propagate to the caller.
 */
package app.splash.common

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request
import ru.fenvinor.feature.splash.common.SplashViewModel
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.oldEntity.response.ConfigResponse

internal suspend fun FlowCollector<ConfigModel>.loadConfig(
    viewModel: SplashViewModel
) {
    val config = with(viewModel.configApi) {
        client.newCall(Request.Builder().url(url).build()).execute().use {
            // A missing body yields ConfigModel.DEFAULT, and use closes the response in either
            // case.
            it.body?.source()?.let { source ->
                json.decodeFromString(ConfigResponse.serializer(), source.readUtf8())
                    .config.apply {
                        // A decoded timeout of 0L is replaced with
                        // ConfigModel.DEFAULT.playerPositionSaveTimeout, and any other value is
                        // kept.
                        if (playerPositionSaveTimeout == 0L) {
                            playerPositionSaveTimeout =
                                ConfigModel.DEFAULT.playerPositionSaveTimeout
                        }
                    }
            } ?: ConfigModel.DEFAULT
        }
    }
    emit(config)
}
