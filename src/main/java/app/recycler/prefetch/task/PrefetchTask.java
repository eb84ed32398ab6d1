/*
 * Runnable that, when run, hands its view holder to the holderConsumer of its owning
 * ViewHolderPrefetcher.
 */
package app.recycler.prefetch.task;

import androidx.recyclerview.widget.RecyclerView;

public final class PrefetchTask implements Runnable {
    public final RecyclerView.ViewHolder holder;
    public final ViewHolderPrefetcher owner;

    public PrefetchTask(ViewHolderPrefetcher viewHolderPrefetcher, RecyclerView.ViewHolder viewHolder) {
        this.owner = viewHolderPrefetcher;
        this.holder = viewHolder;
    }

    @Override
    public final void run() {
        this.owner.holderConsumer.invoke(this.holder);
    }
}
