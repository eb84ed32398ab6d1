package app.core.flow.impl;

import app.core.codec.Repository.RepositoryListener;

import u3.b.k2.i;

/**
 * Listener that only keeps the channel it was built with.
 */
public final class ChannelHolder implements RepositoryListener {
    public final i channel;

    public ChannelHolder(i channel) {
        this.channel = channel;
    }
}
