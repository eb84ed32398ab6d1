// Stand-in for androidx.ads.identifier (androidx.ads:ads-identifier), which no registry serves:
// the failure of an advertising id lookup when no provider answers.
package androidx.ads.identifier;

public final class AdvertisingIdNotAvailableException extends Exception {

    public AdvertisingIdNotAvailableException(String message) {
        super(message);
    }
}
