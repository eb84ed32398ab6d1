package app.fte.di;

import ru.fenvinor.feature.fte.tv.impl.api.FteMediatorImpl;
import ru.fenvinor.sdk.data.repository.LandingRepositoryImpl;
import ru.fenvinor.sdk.domain.usecase.fte.SetFteStateUseCase;

import app.domain.progress.ProgressState;
import app.menu.repository.LandingContentSource;
import app.fte.api.FteApi;
import app.navigation.MainNavigation;
import app.di.AppScopes;
import app.feature.api.profile.ProfileScreenProvider;

import kotlin.Lazy;

import unnamed.ComponentScopeProvider;
import unnamed.DiDependencyFBProvider;
import kotlin.LazyKt;

public final class FteFlowController implements FteApi {
    public final FteMediatorImpl mediator;

    public final Lazy router$delegate;
    public final Lazy loginVariantsProvider$delegate;
    public final Lazy fteDataSourceProvider$delegate;
    public final Lazy setFteStateUseCaseProvider$delegate;

    /** The main mediator, whose profile screen factory opens a section of the main menu. */
    public final Lazy mainMediator = LazyKt.lazy(() ->
            AppScopes.ROOT_SCOPE.getScope().getInstance(ProfileScreenProvider.class));

    /**
     * All four delegates are lazy, so nothing is resolved from a scope until first use.
     */
    public FteFlowController(FteMediatorImpl mediatorImpl) {
        this.mediator = mediatorImpl;
        this.router$delegate = LazyKt.lazy(ComponentScopeProvider.INSTANCE_0);
        this.loginVariantsProvider$delegate = LazyKt.lazy(DiDependencyFBProvider.FIRST);
        this.fteDataSourceProvider$delegate = LazyKt.lazy(FteDataSourceProvider.INSTANCE);
        this.setFteStateUseCaseProvider$delegate = LazyKt.lazy(SetFteStateUseCaseProvider.INSTANCE);
    }

    /**
     * Navigation exits first, then the finished state is persisted and the mediator notified; the
     * state is saved even after leaving the screen. Then the main screen opens, with the login's
     * landing.
     */
    public void finishFte() {
        MainNavigation router = getRouter();
        router.router.exit();
        setFteFinished();
        router.showLanding(router.pendingLanding);
    }

    /**
     * Stores the enum name, so renaming FINISHED changes the stored value and breaks reading back
     * states saved earlier.
     */
    public final void setFteFinished() {
        SetFteStateUseCase setFteStateUseCase = (SetFteStateUseCase) this.setFteStateUseCaseProvider$delegate.getValue();
        ProgressState fteState = ProgressState.FINISHED;
        LandingContentSource landingRepository = setFteStateUseCase.landingRepository;
        String stateName = fteState.name();
        landingRepository.getFteState().set(stateName);
        this.mediator.onFteFinished();
    }

    /** Ends the first-time setup from an offer: the main screen opens, on the offer's section. */
    public final void close() {
        finishFte();
    }

    public final MainNavigation router() {
        return getRouter();
    }

    public final MainNavigation getRouter() {
        return (MainNavigation) this.router$delegate.getValue();
    }
}
