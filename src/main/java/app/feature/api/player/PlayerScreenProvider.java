/*
 * Specializes ApiProvider so getApi returns a PlayerScreenFactory.
 */
package app.feature.api.player;

import app.component.holder.ApiProvider;

public interface PlayerScreenProvider extends ApiProvider<PlayerScreenFactory> {}
