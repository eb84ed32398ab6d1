/*
 * No-argument callback that starts ConnectDevicesLoader as a new coroutine in the merge
 * performer's scope, on the main dispatcher. It passes itself so the loader can reach the view
 * model. Each call launches a separate coroutine and returns Unit right away without waiting for
 * it to finish.
 */
package app.settings.account.merge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.MergeAccountsPerformer;
import ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.SettingsQrCodeConnectDevicesViewModel;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchConnectDevicesTask extends Lambda implements Function0 {
    /**
     * Used as the CoroutineScope receiver of launch, so the loader's lifetime is tied to this
     * scope.
     */
    public final MergeAccountsPerformer $performer;
    /**
     * View model whose dependency object the loader reads for the retry flag and navigation.
     */
    public final SettingsQrCodeConnectDevicesViewModel this$0;

    public LaunchConnectDevicesTask(MergeAccountsPerformer mergeAccountsPerformer, SettingsQrCodeConnectDevicesViewModel settingsQrCodeConnectDevicesViewModel) {
        super(0);
        this.$performer = mergeAccountsPerformer;
        this.this$0 = settingsQrCodeConnectDevicesViewModel;
    }

    @Override
    public Object invoke() {
        MergeAccountsPerformer mergeAccountsPerformer = this.$performer;
        // This dispatcher value is never passed on; the launch below uses Dispatchers.getMain() instead.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // launches the loader on the performer's scope
        BuildersKt.launch(mergeAccountsPerformer, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ConnectDevicesLoader(this, null));
        return Unit.INSTANCE;
    }
}
