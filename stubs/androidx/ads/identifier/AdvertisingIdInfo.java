// Stand-in for androidx.ads.identifier (androidx.ads:ads-identifier), which no registry serves:
// the advertising id that a provider service answers.
package androidx.ads.identifier;

public final class AdvertisingIdInfo {

    private final String id;

    public AdvertisingIdInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
