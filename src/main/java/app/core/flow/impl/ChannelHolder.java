/*
 * Exposes a kotlinx Channel through a final public field, while typing the holder as a
 * RepositoryListener.
 */
package app.core.flow.impl;

import app.core.codec.Repository.RepositoryListener;

import kotlinx.coroutines.channels.Channel;

public final class ChannelHolder implements RepositoryListener {
    public final Channel channel;

    public ChannelHolder(Channel channel) {
        this.channel = channel;
    }
}
