/*
 * For each Unit trigger, creates an empty MutableLiveData, starts a load coroutine on the payments
 * view model that fills it, and returns the LiveData at once.
 */
package app.settings.payments;

import java.util.Objects;

import androidx.lifecycle.MutableLiveData;

import ru.fenvinor.feature.settings.tv.presentation.payments.SettingsPaymentsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PaymentsUserLiveDataFactory extends Lambda<MutableLiveData> implements Function1<Unit, MutableLiveData> {
    public final PaymentsLoadScope owner;

    public PaymentsUserLiveDataFactory(PaymentsLoadScope paymentsLoadScope) {
        super(1);
        this.owner = paymentsLoadScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public MutableLiveData invoke(Unit unit) {
        SettingsPaymentsViewModel settingsPaymentsViewModel = this.owner.this$0;
        // Fails fast with NullPointerException if the owning scope has no view model.
        Objects.requireNonNull(settingsPaymentsViewModel);
        MutableLiveData liveData = new MutableLiveData();
        // The view model serves as the coroutine scope; the coroutine receives the new LiveData,
        // so each call gets its own instance to observe.
        BuildersKt.launch(settingsPaymentsViewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadUserLiveDataCoroutine(liveData, null, settingsPaymentsViewModel));
        return liveData;
    }
}
