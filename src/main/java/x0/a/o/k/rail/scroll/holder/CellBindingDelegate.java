package x0.a.o.k.rail.scroll.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.recycler.rail.binding.BaseDelegateAdapter.ViewHolderBase;
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

/**
 * The binding step of {@link BaseDelegate}: a bound cell holds its item, reports clicks through
 * the listener that the delegate makes for the item and focus changes to
 * {@link #onFocusChanged}. Kept in Java so that cell delegates may take the payloads either as
 * List or as MutableList.
 */
public abstract class CellBindingDelegate<T extends I, I, VH extends ViewHolderBase>
        extends AbsListItemAdapterDelegate<T, I, VH> {

    @Override
    public void onBindViewHolder(@NonNull T item, @NonNull VH holder, @NonNull List<Object> payloads) {
        holder.setItem(item);
        holder.itemView.setOnClickListener(createClickListener(item));
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(holder, hasFocus));
    }

    /**
     * The click listener of a cell bound to [item]; null when the delegate takes no clicks.
     */
    @Nullable
    protected abstract View.OnClickListener createClickListener(@NonNull T item);

    public abstract void onFocusChanged(@NonNull ViewHolderBase viewHolder, boolean hasFocus);
}
