/*
 * Zero-argument retry action bound to a SplashViewModel that repeats the step named by the view
 * model's loadStage. Stage ordinal 0 reloads the config, 1 relaunches the cancel-splash step, 2
 * retries the login, and any other case only logs an error; every path returns Unit.
 */
package app.splash.tv.view;

import app.splash.common.SplashMenuStepsKt;

import ru.fenvinor.feature.splash.common.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;

public final class SplashRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final Object receiver;

    public SplashRetryAction(SplashViewModel splashViewModel) {
        super(0);
        this.receiver = splashViewModel;
    }

    @Override
    public Unit invoke() {
        SplashViewModel.LoadStage loadStage = ((SplashViewModel) this.receiver).loadStage;
        if (loadStage != null) {
            // Dispatch follows the enum's declaration order, so reordering the LoadStage constants
            // changes the action: the constant declared second (ordinal 1) starts
            // launchCancelSplash. A null stage and an ordinal above 2 both fall through to the log
            // below.
            int ordinal = loadStage.ordinal();
            if (ordinal == 0) {
                ((SplashViewModel) this.receiver).loadConfig();
                return Unit.INSTANCE;
            }
            if (ordinal == 1) {
                SplashViewModel splashViewModel = (SplashViewModel) this.receiver;
                SplashMenuStepsKt.launchCancelSplash(splashViewModel);
                return Unit.INSTANCE;
            } else if (ordinal == 2) {
                ((SplashViewModel) this.receiver).tryToLogin();
                return Unit.INSTANCE;
            }
        }
        Timber.e(new IllegalStateException("Trying to retry with loadError == null"));
        return Unit.INSTANCE;
    }
}
