/*
 * Reacts to a grid position change. It stores the new index as the view model's current page and
 * launches PagingTracker to record it for analytics. It then sets a view-model flag to true once
 * the index leaves the range 0 to spanCount - 1, and back to false inside it.
 */
package app.tv.catalogue.presentation;

import ru.fenvinor.feature.catalogue.tv.presentation.CatalogueViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HiddenTitleUpdater extends Lambda implements Function2 {
    public final CatalogueFragment fragment;
    public final int spanCount;

    public HiddenTitleUpdater(int spanCount, CatalogueFragment catalogueFragment) {
        super(2);
        this.spanCount = spanCount;
        this.fragment = catalogueFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        int intValue = ((Number) obj2).intValue();
        CatalogueViewModel viewModel = CatalogueFragment.getViewModel(this.fragment);
        viewModel.currentPage = intValue;
        kotlinx.coroutines.BuildersKt.launch(viewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PagingTracker(viewModel, intValue, null));
        CatalogueViewModel viewModel2 = CatalogueFragment.getViewModel(this.fragment);
        int count = this.spanCount;
        boolean hide = false;
        // Example with spanCount 4: index 2 keeps hide false, while index 4 or -1 sets it true.
        if (intValue < 0 || count <= intValue) {
            hide = true;
        }
        Boolean titleHidden = viewModel2.isLoading.getValue();
        // A flag with no value yet counts as false. postValue runs only on a change, so repeated
        // indexes in the same range post nothing.
        if (titleHidden == null) {
            titleHidden = Boolean.FALSE;
        }
        Intrinsics.checkNotNullExpressionValue(titleHidden, "onCatalogueTitleHiddenLiveData.value ?: false");
        if (titleHidden.booleanValue() != hide) {
            viewModel2.isLoading.postValue(hide);
        }
        return Unit.INSTANCE;
    }
}
