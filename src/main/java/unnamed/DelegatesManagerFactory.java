/*
 * Builds adapter delegate managers for a CollectionListFragment's rows when invoked. Id 0
 * assembles four big-card delegates (collection, movie, show-all and to-start) that share the
 * fragment's click and focus callbacks. Id 1 gets its delegates from createRowAdapters. Both wrap
 * the array in a new CellDelegatesManager, so each call returns a fresh manager.
 */
package unnamed;

import java.util.Arrays;

import app.availability.ui.resources.AvailabilityStickerResources;
import app.collectionlist.viewmodel.CollectionListFragment;
import app.tv.delegates.big.CollectionBigDelegate;
import app.tv.delegates.big.MovieBigDelegate;
import app.tv.delegates.big.ShowAllBigDelegate;
import app.tv.delegates.big.ToStartBigDelegate;
import app.tv.rail.delegates.content.HoverRowItemFactoriesKt;
import app.recycler.prefetch.CellDelegatesManager;
import x0.a.o.k.rail.scroll.holder.BaseDelegate;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DelegatesManagerFactory extends Lambda implements Function0 {
    public final int id;
    public final Object target;

    public DelegatesManagerFactory(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                CollectionListFragment fragment = (CollectionListFragment) this.target;
                // Id 1 passes the same click, focus and component values as id 0, but
                // createRowAdapters chooses which delegates make up the row.
                BaseDelegate[] adapters = HoverRowItemFactoriesKt.createRowAdapters(fragment.onItemClick, fragment.onFocusChanged, fragment.getCollectionComponent());
                // Copying the BaseDelegate array into an AdapterDelegate array gives the manager
                // its own array typed as the supertype.
                AdapterDelegate[] copyOf = Arrays.copyOf(adapters, adapters.length);
                return new CellDelegatesManager<>(copyOf);
            }
            // Ids other than 0 and 1 throw a NullPointerException.
            throw null;
        }
        CollectionListFragment fragment2 = (CollectionListFragment) this.target;
        Function1 function1 = fragment2.onItemClick;
        Function2 pVar = fragment2.onFocusChanged;
        AvailabilityStickerResources component = fragment2.getCollectionComponent();
        // Only the movie delegate also takes the collection component. The copy length of 4
        // matches the four delegates listed.
        AdapterDelegate[] copyOf2 = Arrays.copyOf(new BaseDelegate[]{new CollectionBigDelegate(function1, pVar), new MovieBigDelegate(function1, pVar, component), new ShowAllBigDelegate(function1, pVar), new ToStartBigDelegate(function1, pVar)}, 4);
        return new CellDelegatesManager<>(copyOf2);
    }
}
