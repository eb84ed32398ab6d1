/*
 * Declares the mediator calls that open the auth and non-auth scopes and start the root component.
 */
package app.core.mediator;

import ru.fenvinor.sdk.domain.entity.config.ConfigModel;

public interface AppMediator {

    void openAuthScope();

    void injectRoot();

    void openNonAuthScope(ConfigModel configModel);
}
