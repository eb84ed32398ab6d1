package app.settings.payments;

import java.util.Objects;

import p3.q.a0;

import ru.fenvinor.feature.settings.tv.presentation.payments.SettingsPaymentsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Each call makes a new live data and starts a coroutine that fills it, so callers get a separate
 * holder every time.
 */
public final class PaymentsUserLiveDataFactory extends Lambda implements Function1<Unit, a0> {
    public final PaymentsLoadScope owner;

    public PaymentsUserLiveDataFactory(PaymentsLoadScope paymentsLoadScope) {
        super(1);
        this.owner = paymentsLoadScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public a0 invoke(Unit unit) {
        SettingsPaymentsViewModel settingsPaymentsViewModel = this.owner.this$0;
        Objects.requireNonNull(settingsPaymentsViewModel);
        a0 liveData = new a0();
        // The holder is returned at once, before the load has finished; observers receive its
        // value later.
        r3.c.a.d.a.p1(settingsPaymentsViewModel, null, null, new LoadUserLiveDataCoroutine(liveData, null, settingsPaymentsViewModel), 3, null);
        return liveData;
    }
}
