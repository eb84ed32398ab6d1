/*
 * Given Unit, creates a new MutableLiveData, asks the view model reached through parent to load
 * subscriptions into it, and returns that live data to the caller.
 */
package app.settings.tv.subscriptions;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import app.core.viewmodel.rx.Resource;
import ui.subscription.UiUserSubscription;

import ru.fenvinor.feature.settings.tv.presentation.subscriptions.SettingsSubscriptionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionsLoader extends Lambda implements Function1 {
    public final SubscriptionsLoaderOwner parent;

    @Override
    public final Object invoke(Object obj) {
        // The argument is only cast to Unit; its value plays no part in the load.
        Unit it = (Unit) obj;
        SettingsSubscriptionsViewModel viewModel = this.parent.this$0;
        // A fresh live data is filled by the view model and handed back
        MutableLiveData<Resource<List<UiUserSubscription>>> liveData = new MutableLiveData<>();
        // Every load started here passes false as the second argument.
        viewModel.loadSubscriptions(liveData, false);
        return liveData;
    }

    public SubscriptionsLoader(SubscriptionsLoaderOwner receiver) {
        super(1);
        this.parent = receiver;
    }
}
