/*
 * Coroutine body that sets the phone retry flag to true and then opens main navigation.
 * LaunchConnectDevicesTask launches it on the main dispatcher. Both values come from the
 * dependency object of the view model that the task holds. create and invoke each build a new
 * instance bound to the same task. invokeSuspend has no suspension point, so it does all its work
 * on the first resume.
 */
package app.settings.account.merge;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.activation.phone.PhoneRetryFlag;
import app.nav.fragment.StoreHolder;
import app.settings.tv.binding.SettingsFeature;
import kotlin.ResultKt;

/* compiled from: SettingsQrCodeConnectDevicesViewModel.kt */
@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.SettingsQrCodeConnectDevicesViewModel$1$2$1", f = "SettingsQrCodeConnectDevicesViewModel.kt", l = {}, m = "invokeSuspend")
public final class ConnectDevicesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // Launching task; its view model's dependency object supplies both the retry flag and the
    // navigation provider.
    public final LaunchConnectDevicesTask this$0;

    public ConnectDevicesLoader(LaunchConnectDevicesTask launchConnectDevicesTask, Continuation dVar) {
        super(2, dVar);
        this.this$0 = launchConnectDevicesTask;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        return (Continuation<Unit>) (Continuation) new ConnectDevicesLoader(this.this$0, dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation dVar = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(dVar, "completion");
        ConnectDevicesLoader connectDevicesLoader = new ConnectDevicesLoader(this.this$0, dVar);
        Unit unit = Unit.INSTANCE;
        connectDevicesLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so a failure neither sets the flag nor
        // navigates.
        ResultKt.throwOnFailure(obj);
        ((PhoneRetryFlag) ((kotlin.Lazy) ((SettingsFeature) this.this$0.this$0.dependency).phoneRetryFlag).getValue()).setValue(Boolean.TRUE);
        // Navigation happens after the flag is set, so the opened screen can already see it as
        // true; the mask 1 makes navigate use its default for the first argument.
        StoreHolder.navigate$default(((SettingsFeature) this.this$0.this$0.dependency).mainNavigationProvider.get(), 0, 1, null);
        return Unit.INSTANCE;
    }
}
