/*
 * Starts loading subscription sections for a SubscriptionsViewModel and returns a new
 * MutableLiveData that receives the results. The repository's subscriptions flow passes through
 * GetSubscriptionsLambda on each emission and is mapped by SubscriptionRowsFlow. It is then
 * wrapped for analytics error tracking under "subscriptions" and GET_SUBSCRIPTION, and wrapped
 * again with the view model's error converter. collectTo then feeds the chain into the LiveData.
 * The Unit argument is ignored, and each call builds its own LiveData and flow chain.
 */
package app.subscriptions.tv.main;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.MutableLiveData;

import app.common.ext.CommonExtensions;
import app.core.viewmodel.rx.Resource;
import app.mapper.ElementMapperKt;
import app.subscription.purchase.SubscriptionListItem;
import app.subscription.purchase.SubscriptionTypedSection;
import app.subscriptions.flow.GetSubscriptionsLambda;
import sdk.api.methods.ApiMethod;
import subscription.model.ActiveAndUpgradeSubscriptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionNotPurchased.SubscriptionsViewModel;
import ru.fenvinor.sdk.data.repository.SubscriptionsRepositoryImpl;
import ru.fenvinor.sdk.domain.usecase.subscriptions.SubscriptionsUseCase;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import kotlinx.coroutines.flow.FlowKt;

public final class SubscriptionsLoader extends Lambda implements Function1 {
    /**
     * Holder whose this$0 field supplies the view model to load for.
     */
    public final ViewModelRef $owner;

    public SubscriptionsLoader(ViewModelRef $receiver) {
        super(1);
        this.$owner = $receiver;
    }

    @Override
    public Object invoke(Object unit) {
        SubscriptionsViewModel viewModel = this.$owner.this$0;
        SubscriptionsViewModel.Companion companion = SubscriptionsViewModel.Companion;
        Objects.requireNonNull(viewModel);
        MutableLiveData live = new MutableLiveData<>();
        SubscriptionsUseCase useCase = viewModel.useCase;
        // The use case's repository is cast to SubscriptionsRepositoryImpl, so any other
        // implementation fails here with ClassCastException.
        kotlinx.coroutines.flow.Flow<ActiveAndUpgradeSubscriptions> subscriptions = ((SubscriptionsRepositoryImpl) useCase.repository).getSubscriptionsFlow();
        Boolean hasData = null;
        GetSubscriptionsLambda toSections = new GetSubscriptionsLambda(useCase, null);
        kotlinx.coroutines.flow.Flow sections = FlowKt.onEach(subscriptions, toSections);
        kotlinx.coroutines.flow.Flow trackAnalyticsError = ElementMapperKt.trackAnalyticsError(new SubscriptionRowsFlow(sections, viewModel), viewModel.eventMarker, null, "subscriptions", ApiMethod.GET_SUBSCRIPTION);
        AllErrorConverter allErrorConverter = viewModel.errorConverter;
        // hasData is true only when the current sections Resource exists and has a non-null,
        // non-empty list; a null Resource, null data or an empty list all end as false.
        Resource<List<SubscriptionTypedSection<SubscriptionListItem>>> resource = (Resource) viewModel.getSections().getValue();
        if (resource != null) {
            Collection collection = (List<SubscriptionTypedSection<SubscriptionListItem>>) resource.getData();
            if (collection != null) {
                hasData = !collection.isEmpty();
            }
        }
        // The hasData flag is computed before collection starts, so it reflects the sections held
        // at the moment of this call, not later emissions.
        viewModel.collectTo(CommonExtensions.wrapErrors(trackAnalyticsError, allErrorConverter, hasData != null ? hasData.booleanValue() : false), live);
        return live;
    }
}
