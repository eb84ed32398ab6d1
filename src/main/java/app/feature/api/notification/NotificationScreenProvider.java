/*
 * Specializes ApiProvider so getApi returns a NotificationScreenFactory.
 */
package app.feature.api.notification;

import app.component.holder.ApiProvider;

public interface NotificationScreenProvider extends ApiProvider<NotificationScreenFactory> {}
