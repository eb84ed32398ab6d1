package app.settings.account.merge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.MergeAccountsPerformer;
import ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.SettingsQrCodeConnectDevicesViewModel;

import u3.b.c0;
import u3.b.n2.o;
import u3.b.q0;

/**
 * Callback that starts the post-merge navigation on the performer's coroutine scope.
 */
public final class LaunchConnectDevicesTask extends Lambda implements Function0 {
    public final MergeAccountsPerformer $performer;
    public final SettingsQrCodeConnectDevicesViewModel this$0;

    public LaunchConnectDevicesTask(MergeAccountsPerformer mergeAccountsPerformer, SettingsQrCodeConnectDevicesViewModel settingsQrCodeConnectDevicesViewModel) {
        super(0);
        this.$performer = mergeAccountsPerformer;
        this.this$0 = settingsQrCodeConnectDevicesViewModel;
    }

    @Override
    public Object invoke() {
        MergeAccountsPerformer mergeAccountsPerformer = this.$performer;
        // This dispatcher value is never passed on; the launch below uses o.b instead.
        c0 dispatcher = q0.a;
        // launches the loader on the performer's scope
        r3.c.a.d.a.p1(mergeAccountsPerformer, o.b, null, new ConnectDevicesLoader(this, null), 2, null);
        return Unit.INSTANCE;
    }
}
