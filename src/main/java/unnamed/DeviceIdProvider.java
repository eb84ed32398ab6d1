/*
 * Computes device-identity strings on demand for a DeviceInfoProvider, with the branch number set
 * at construction choosing one of three computations. Branch 0 returns an install id kept in a
 * file under the app's files directory, cached in a static field after the first read. Branch 1
 * appends the current user's serial number to the device id. Branch 2 returns the Wi-Fi MAC
 * address, or an all-zero default. Each branch casts source to DeviceInfoProvider, so any other
 * source type fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.os.UserManager;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import app.apm.repository.DeviceInfoProvider;
import app.apm.repository.FileIdStorage;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.fenvinor.sdk.domain.exception.SoftInstallationIdException;
import timber.log.Timber;

public final class DeviceIdProvider extends Lambda implements Function0 {
    /**
     * Picks the computation in invoke: 0, 1 or 2. Any other value makes invoke throw
     * NullPointerException.
     */
    public final int branch;
    public final Object source;

    public DeviceIdProvider(int branch, Object source) {
        super(0);
        this.branch = branch;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: {
                FileIdStorage fileIdStorage = FileIdStorage.INSTANCE;
                Context context = ((DeviceInfoProvider) this.source).context;
                String str2;
                // Locking the storage singleton makes the check, create, read and publish of the
                // static uuid one step, so two concurrent first calls here cannot both write the
                // file.
                synchronized (fileIdStorage) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Only the first successful call touches the disk; later calls reuse the
                    // static value.
                    if (FileIdStorage.uuid == null) {
                        File file = new File(context.getFilesDir(), "INSTALLATION");
                        String str;
                        try {
                            // A missing file is created through writeUuid before the read, so the
                            // read that follows returns the new id.
                            if (!file.exists()) {
                                fileIdStorage.writeUuid(file);
                            }
                            str = fileIdStorage.readFile(file);
                        } catch (Exception e) {
                            // Any failure is logged and rethrown as SoftInstallationIdException
                            // before uuid is assigned, so uuid stays null and the next call tries
                            // again.
                            Timber.tag("Vexa.CONTROLLER").e(e);
                            throw new SoftInstallationIdException("fail while initialisation soft id", e);
                        }
                        FileIdStorage.uuid = str;
                    }
                    str2 = FileIdStorage.uuid;
                    // Guards against a null uuid so callers always get a String.
                    if (str2 == null) {
                        str2 = "";
                    }
                }
                return str2;
            }
            case 1: {
                // The per-user id: the device id and the user's serial number, as "<id>-<serial>".
                try {
                    DeviceInfoProvider provider = (DeviceInfoProvider) this.source;
                    Object systemService = provider.context.getApplicationContext().getSystemService("user");
                    // Anything that is not a UserManager, including null, is dropped so the code
                    // falls through to the plain id.
                    if (!(systemService instanceof UserManager)) {
                        systemService = null;
                    }
                    UserManager userManager = (UserManager) systemService;
                    if (userManager != null) {
                        // With device id abc and serial 10, the result is abc-10.
                        long serialNumber = userManager.getSerialNumberForUser(Process.myUserHandle());
                        Locale locale = Locale.US;
                        Object[] objArr = new Object[2];
                        objArr[0] = ((DeviceInfoProvider) this.source).getDeviceId();
                        objArr[1] = serialNumber;
                        // Locale.US keeps the %d digits ASCII whatever the device locale is.
                        String format = String.format(locale, "%s-%d", Arrays.copyOf(objArr, 2));
                        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
                        return format;
                    }
                    // A missing user service or a thrown error gives the plain device id.
                    return ((DeviceInfoProvider) this.source).getDeviceId();
                } catch (Exception error) {
                    return ((DeviceInfoProvider) this.source).getDeviceId();
                }
            }
            case 2: {
                // Returned unchanged when the Wi-Fi service, its connection info or the address is
                // unavailable.
                String mac = "00-00-00-00-00-00";
                Object service = ((DeviceInfoProvider) this.source).context.getApplicationContext().getSystemService("wifi");
                if (!(service instanceof WifiManager)) {
                    service = null;
                }
                WifiManager wifiManager = (WifiManager) service;
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        // Whatever string the platform reports here is passed through unchanged.
                        String it2 = wifiInfo.getMacAddress();
                        if (it2 != null) {
                            mac = it2;
                        }
                    }
                }
                return mac;
            }
            default:
                throw null;
        }
    }
}
