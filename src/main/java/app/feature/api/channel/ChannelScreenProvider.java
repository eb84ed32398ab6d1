/*
 * Specializes ApiProvider so getApi returns a ChannelScreenFactory.
 */
package app.feature.api.channel;

import app.component.holder.ApiProvider;

public interface ChannelScreenProvider extends ApiProvider<ChannelScreenFactory> {}
