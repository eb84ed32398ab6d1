/*
 * Builds the channel, channel list and channel info fragments, each from a channel id string.
 */
package app.feature.api.channel;

import androidx.fragment.app.Fragment;

public interface ChannelScreenFactory {
    Fragment createChannelFragment(String aChannelId);
    Fragment createChannelListFragment(String aChannelId);
    Fragment createChannelInfoFragment(String aChannelId);
}
