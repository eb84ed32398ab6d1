package app.di.modules

import android.content.Intent
import ru.fenvinor.commonApp.internal.di.modules.AuthModule
import timber.log.Timber

/**
 * Called when signing in again after an auth error fails: the session can't go on, so the app
 * starts over from its launcher screen (the splash, which leads to the phone login).
 */
class ErrorHandlerCallback(
    private val provider: AuthModule.ErrorHandlerInterceptorProvider
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error)
        val context = provider.applicationContext
        val launch = context.packageManager.getLeanbackLaunchIntentForPackage(context.packageName)
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: return
        launch.component?.let { context.startActivity(Intent.makeRestartActivityTask(it)) }
    }
}
