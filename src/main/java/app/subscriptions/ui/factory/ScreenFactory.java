/*
 * Interface with no members, implemented by SubscriptionRouter.
 */
package app.subscriptions.ui.factory;

public interface ScreenFactory {
}
