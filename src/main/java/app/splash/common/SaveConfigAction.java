/*
 * Applies a config received by the collector. It stores the config in the repository's
 * cachedConfig through the set-config use case, assigns it to the splash view model, then calls
 * onConfigReady. The config and the collector parent are fixed at construction. invoke and create
 * copy both into a new instance, and invoke runs that instance at once.
 */
package app.splash.common;

import ru.fenvinor.feature.splash.common.SplashViewModel;
import ru.fenvinor.sdk.data.repository.splash.SplashRepositoryImpl;
import ru.fenvinor.sdk.domain.entity.config.ConfigModel;
import ru.fenvinor.sdk.domain.usecase.splash.SetConfigUseCase;
import ru.fenvinor.sdk.domain.usecase.splash.SplashFeatureInteractor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.splash.common.SplashViewModel$loadConfig$1$3$1", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveConfigAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfigModel config;
    public final SplashViewModel.LoadConfigJob.ConfigCollector parent;

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // parent.this$1.this$0 climbs from the collector to its job and then to the splash view
        // model that owns the interactor.
        SplashFeatureInteractor splashFeatureInteractor = this.parent.this$1.this$0.interactor;
        ConfigModel configModel = this.config;
        // The config is checked under two parameter labels, here and two lines down. A null config
        // throws before anything is cached or assigned.
        Intrinsics.checkNotNullParameter(configModel, "configModel");
        // The use case's repository is cast to SplashRepositoryImpl for its cachedConfig; another
        // implementation would throw ClassCastException.
        SetConfigUseCase setConfigUseCase = splashFeatureInteractor.setConfigUseCase;
        Intrinsics.checkNotNullParameter(configModel, "config");
        ((SplashRepositoryImpl) setConfigUseCase.splashRepository).cachedConfig.set(configModel);
        SplashViewModel splashViewModel = this.parent.this$1.this$0;
        // Assigned after caching and before onConfigReady, so that call runs with this config
        // already on the view model.
        splashViewModel.config = this.config;
        SplashViewModel.onConfigReady(splashViewModel);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        SaveConfigAction saveConfigAction = new SaveConfigAction(this.config, completion, this.parent);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is ignored; invoke always returns Unit.
        saveConfigAction.invokeSuspend(unit);
        return unit;
    }

    public SaveConfigAction(ConfigModel configModel, Continuation continuation, SplashViewModel.LoadConfigJob.ConfigCollector parent) {
        super(2, continuation);
        this.config = configModel;
        this.parent = parent;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new SaveConfigAction(this.config, completion, this.parent);
    }
}
