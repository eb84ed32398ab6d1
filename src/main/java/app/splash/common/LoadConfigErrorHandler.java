/*
 * Recovers from a failed config load. It sets the splash view model's config to the cached one, or
 * to ConfigModel.DEFAULT when the cache is empty, then branches on the error type. An IOException
 * sets LOAD_CONFIG_ERROR and publishes a converted error state. Any other error carries on to
 * onConfigReady with the fallback config. The error is fixed at construction, and invoke and
 * create copy it, with parent, into a fresh instance.
 */
package app.splash.common;

import java.io.IOException;

import ru.fenvinor.feature.splash.common.SplashViewModel;
import ru.fenvinor.feature.splash.common.converter.SplashErrorConverter;
import ru.fenvinor.sdk.data.repository.splash.SplashRepositoryImpl;
import ru.fenvinor.sdk.domain.entity.config.ConfigModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import app.view.extensions.CommonExtensionsKt;

@DebugMetadata(c = "ru.fenvinor.feature.splash.common.SplashViewModel$loadConfig$1$2$1", f = "SplashViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadConfigErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;
    public final LoadConfigErrorCoroutine parent;

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The repository is cast to SplashRepositoryImpl to read cachedConfig; any other
        // implementation would throw ClassCastException.
        SplashViewModel splashViewModel = this.parent.owner.this$0;
        // Falls back to the cached config, or the default one when nothing is cached
        ConfigModel configModel = (ConfigModel) ((SplashRepositoryImpl) splashViewModel.interactor.getConfigUseCase.splashRepository).cachedConfig.get();
        // A null from the cache means nothing is stored yet.
        if (configModel == null) {
            configModel = ConfigModel.DEFAULT;
        }
        // Assigned before branching, so both the error path and onConfigReady find the fallback
        // config already in place.
        splashViewModel.config = configModel;
        // Example: a SocketTimeoutException, a subclass of IOException, takes the error branch. An
        // IllegalStateException goes on to onConfigReady with the cached or default config.
        if (this.error instanceof IOException) {
            this.parent.owner.this$0.loadStage = SplashViewModel.LoadStage.LOAD_CONFIG_ERROR;
            SplashViewModel splashViewModel2 = this.parent.owner.this$0;
            // The converter comes from errorConverterLazy, a Kotlin Lazy, so it is created on
            // first access. errorState receives what convertError returns, not the raw
            // IOException.
            CommonExtensionsKt.errorState(splashViewModel2.stateLiveData, SplashViewModel.convertError(splashViewModel2, (SplashErrorConverter) ((kotlin.Lazy) splashViewModel2.errorConverterLazy).getValue(), this.error));
        } else {
            SplashViewModel.onConfigReady(this.parent.owner.this$0);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        LoadConfigErrorHandler loadConfigErrorHandler = new LoadConfigErrorHandler(this.parent, this.error, completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned.
        loadConfigErrorHandler.invokeSuspend(unit);
        return unit;
    }

    public LoadConfigErrorHandler(LoadConfigErrorCoroutine receiver, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.parent = receiver;
        // error is final and is carried into each copy made by invoke or create.
        this.error = error;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new LoadConfigErrorHandler(this.parent, this.error, completion);
    }
}
