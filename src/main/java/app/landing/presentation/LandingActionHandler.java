/*
 * Carries out a landing action: it either opens a screen for the action's content element or
 * routes the action by its type. The element is decoded from JSON at most once and stored back on
 * the action, so later calls reuse it. Navigation is fetched from the auth scope on every call.
 * One action type goes to the profile API in the root scope instead of opening a screen, and types
 * that yield nothing are reported.
 */
package app.landing.presentation;

import java.util.Objects;

import ru.fenvinor.feature.main.tv.api.MainMediatorImpl;
import ru.fenvinor.sdk.domain.entity.landing.LandingActionType;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;
import ru.fenvinor.tv.navigation.deeplink.BuildInfo;
import ru.fenvinor.tv.navigation.deeplink.DeepLinkNavigation;

import app.feature.api.profile.ProfileScreenProvider;
import app.feature.api.trailer.TrailerMarker;
import app.di.AppScopes;
import app.landing.di.scope.LandingMediator;
import app.preset.JsonCodec;
import app.content.card2.DeepLinkTarget;
import ui.landing.LandingAction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import toothpick.Scope;

public final class LandingActionHandler {
    public final TrailerMarker mediator;

    public LandingActionHandler(TrailerMarker mediator) {
        this.mediator = mediator;
    }

    public final Object handleAction(LandingAction action) {
        // mediator must be a LandingMediator; any other TrailerMarker makes this cast throw
        // ClassCastException.
        Objects.requireNonNull((LandingMediator) mediator);
        Intrinsics.checkNotNullParameter(action, "landingActionModel");
        AppScopes appScopes = AppScopes.INSTANCE;
        Scope navigationScope = AppScopes.AUTH_SCOPE.getScope();
        DeepLinkTarget target = null;
        // Looked up from the auth scope through its unnamed binding each time an action is
        // handled.
        DeepLinkNavigation navigation = navigationScope.getInstance(DeepLinkNavigation.class, null);
        Objects.requireNonNull(navigation);
        Intrinsics.checkNotNullParameter(action, "action");
        // the parsed element is cached on the action after the first decode
        ElementResponse element = action.getElement();
        // With no cached element, the serialized form is decoded and cached; if both are null, the
        // action has no element and is routed by its type below.
        if (element == null) {
            String elementJson = action.getSerializedElement();
            if (elementJson != null) {
                element = JsonCodec.getJson().decodeFromString(ElementResponse.Companion.serializer(), elementJson);
                action.setElement(element);
            } else {
                element = null;
            }
        }
        if (element != null) {
            // An element always wins: the type-based branch is skipped, and the element screen is
            // opened with true as the second argument.
            navigation.openScreen(navigation.makeElementScreen(element), true);
        } else {
            com.github.terrakok.cicerone.androidx.FragmentScreen screen = navigation.makeLandingActionScreen(action.getType());
            // Only the type with ordinal 6 sets a target, so reordering LandingActionType would
            // change which type this matches.
            if (action.getType().ordinal() == 6) {
                target = DeepLinkTarget.PROFILE;
            }
            // With a target, removeProfile is called on the root scope's profile API, and the
            // screen built above is not opened.
            if (target != null) {
                Intrinsics.checkNotNullParameter(ProfileScreenProvider.class, "clazz");
                ((MainMediatorImpl) AppScopes.ROOT_SCOPE.getScope().getInstance(ProfileScreenProvider.class)).getApi().removeProfile(target);
            } else {
                navigation.openScreen(screen, true);
            }
            // Reported only when there is no element, the type is not CLOSE, no screen was built
            // and no target was set; for example, CLOSE with a null screen passes silently.
            if (action.getType() != LandingActionType.CLOSE && screen == null && target == null) {
                IllegalStateException exception = new IllegalStateException(new StringBuilder().append("Unexpected landing type ")
                        .append(action.getType()).toString());
                // Debug builds throw; other builds log the exception through Timber and return
                // Unit normally.
                if (BuildInfo.isDebug()) {
                    throw exception;
                }
                timber.log.Timber.Forest.i(exception);
            }
        }
        return Unit.INSTANCE;
    }
}
