package app.landing.presentation;

import java.util.Objects;

import ru.fenvinor.feature.landing.tv.presentation.LandingViewModel$ActionClick$Collector;
import ru.fenvinor.feature.main.tv.api.MainMediatorImpl;
import ru.fenvinor.sdk.domain.entity.landing.LandingActionType;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;
import ru.fenvinor.tv.navigation.deeplink.DeepLinkNavigation;

import app.core.errors.ErrorPolicy;
import app.feature.Mediator;
import app.feature.api.profile.ProfileScreenProvider;
import app.feature.api.trailer.TrailerMarker;
import app.di.AppScopes;
import app.landing.di.scope.LandingMediator;
import app.preset.JsonCodec;
import app.content.card2.DeepLinkTarget;
import ui.landing.LandingAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import toothpick.Scope;

/**
 * Suspend body run for a landing action click. It resolves a deep-link target and navigates to it,
 * and it reports actions that map to no screen.
 */
@DebugMetadata(c = "ru.fenvinor.feature.landing.tv.presentation.LandingViewModel$onActionClick$1$2$1", f = "LandingViewModel.kt", l = {}, m = "invokeSuspend")
public final class LandingActionHandler extends SuspendLambda implements Function2 {
    public final LandingViewModel$ActionClick$Collector owner;

    public LandingActionHandler(Continuation continuation, LandingViewModel$ActionClick$Collector collector) {
        super(2, continuation);
        this.owner = collector;
    }

    // A new handler is created and run straight away, and Unit is always returned.
    @Override
    public final Object invoke(Object o, Object obj) {
        Continuation completion = (Continuation) obj;
        Intrinsics.checkNotNullParameter(completion, "completion");
        LandingActionHandler handler = new LandingActionHandler(completion, this.owner);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new LandingActionHandler(continuation, this.owner);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The incoming result is checked first; the code after it reads only the captured click
        // scope.
        kotlin.ResultKt.throwOnFailure(obj);
        OnActionClickScope clickScope = this.owner.this$1;
        TrailerMarker mediator = clickScope.this$0.landingFeatureDependencies;
        LandingAction action = clickScope.val$j;
        Objects.requireNonNull((LandingMediator) mediator);
        Intrinsics.checkNotNullParameter(action, "landingActionModel");
        AppScopes appScopes = AppScopes.INSTANCE;
        // Navigation is taken from a scope opened on each run.
        Scope navigationScope = AppScopes.NAVIGATION_SCOPE.getScope();
        DeepLinkTarget target = null;
        DeepLinkNavigation navigation = navigationScope.getInstance(DeepLinkNavigation.class, null);
        Objects.requireNonNull(navigation);
        Intrinsics.checkNotNullParameter(action, "action");
        // the parsed element is cached on the action after the first decode
        ElementResponse element = action.element;
        // The element is decoded from JSON only when no parsed element is already set. The result
        // is written back, so later clicks skip the parse. When both are null, the code falls
        // through to type-based navigation.
        if (element == null) {
            String elementJson = action.elementJson;
            if (elementJson != null) {
                element = JsonCodec.json().decodeFromString(ElementResponse.Companion.serializer(), elementJson);
                action.element = element;
            } else {
                element = null;
            }
        }
        // Element navigation takes priority over the action type whenever an element exists.
        if (element != null) {
            navigation.navigateTo(navigation.screenForElement(element), true);
        } else {
            com.github.terrakok.cicerone.androidx.FragmentScreen screen = navigation.screenForAction(action.type);
            // Only the type at ordinal 6 maps to the profile section; every other type uses the
            // screen looked up for it.
            if (action.type.ordinal() == 6) {
                target = DeepLinkTarget.PROFILE;
            }
            // When the profile target is set, navigation goes through the root scope's profile
            // provider and the looked-up screen is skipped.
            if (target != null) {
                Intrinsics.checkNotNullParameter(ProfileScreenProvider.class, "clazz");
                ((MainMediatorImpl) (ProfileScreenProvider) (Mediator) AppScopes.ROOT_SCOPE.getScope().getInstance(ProfileScreenProvider.class)).navigator.openSection(target);
            } else {
                // Navigation is attempted even when screen is null; the null case is reported
                // below.
                navigation.navigateTo(screen, true);
            }
            // A type with no screen and no target is reported, except CLOSE, which is expected to
            // have no screen.
            if (action.type != LandingActionType.CLOSE && screen == null && target == null) {
                IllegalStateException exception = new IllegalStateException(new StringBuilder().append("Unexpected landing type ")
                        .append(action.type).toString());
                // The error policy decides whether the error is thrown or only logged; when it is
                // thrown, Unit is not returned.
                if (ErrorPolicy.Companion.shouldThrow()) {
                    throw exception;
                }
                timber.log.Timber.Forest.i(exception);
            }
        }
        return Unit.INSTANCE;
    }
}
