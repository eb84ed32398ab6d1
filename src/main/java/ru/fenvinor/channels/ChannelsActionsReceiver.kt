/*
 * Forwards two system broadcasts to a ChannelsUseCase taken lazily from the root DI scope. After a
 * package update it migrates channels and then clears playback once. When a preview program is no
 * longer browsable, it passes that program's id on for removal.
 */
package ru.fenvinor.channels

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import android.os.Build
import app.di.AppScopes
import ru.fenvinor.sdk.domain.usecase.channels.ChannelsUseCase

/**
 * A broadcast receiver that reacts to the app being updated and to preview programs losing their browsable flag.
 */
class ChannelsActionsReceiver : BroadcastReceiver() {

    /**
     * The use case is resolved only on the first getUseCase call, so a receiver that handles no
     * action never touches the DI scope.
     */
    private val useCase = lazy(ChannelUseCaseProvider)

    override fun onReceive(context: Context, intent: Intent) {
        when(intent.action) {
            Intent.ACTION_MY_PACKAGE_REPLACED -> {
                getUseCase().migrateChannels()
                getUseCase().clearPlaybackOnce()
            }

            TvContract.ACTION_PREVIEW_PROGRAM_BROWSABLE_DISABLED -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && intent.extras != null) {
                    // Bundle.getLong returns 0 when the id extra is absent, and that 0 is still
                    // passed on.
                    intent.extras
                        ?.getLong(TvContract.EXTRA_PREVIEW_PROGRAM_ID)
                        ?.also {
                            getUseCase().removePreviewElementByApp(it)
                        }
                }
            }
        }
    }

    fun getUseCase() = useCase.value

    private object ChannelUseCaseProvider : Function0<ChannelsUseCase> {
        override fun invoke(): ChannelsUseCase =
            AppScopes.ROOT_SCOPE.getScope().getInstance(ChannelsUseCase::class.java)
    }
}
