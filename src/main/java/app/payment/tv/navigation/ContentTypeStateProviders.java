package app.payment.tv.navigation;

import app.di.AppScopes;
import app.content.flags.ContentTypeState;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Fetches the content type state shared through the TV scope when invoked.
 */
public final class ContentTypeStateProviders extends Lambda implements Function0 {
    public static final ContentTypeStateProviders PAYMENT = new ContentTypeStateProviders();
    public ContentTypeStateProviders() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AppScopes.TV_SCOPE.getScope().getInstance(ContentTypeState.class, null);
    }
}
