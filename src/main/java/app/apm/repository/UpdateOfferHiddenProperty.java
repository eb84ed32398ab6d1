/*
 * Exposes the boolean isUpdateSubscriptionOfferHidden preference of a receiver as a mutable
 * property reference. get and set cast the receiver to SubscriptionPreferences and use its
 * updateSubscriptionHiddenPref delegate with the first entry of its property metadata array.
 * Values are boxed to Boolean on read and unboxed on write.
 */
package app.apm.repository;

import kotlin.jvm.internal.MutablePropertyReference0;

import app.common.marker.Scrollable;
import ru.fenvinor.sdk.impl.preferences.SubscriptionPreferences;

public final class UpdateOfferHiddenProperty extends MutablePropertyReference0 {
    public UpdateOfferHiddenProperty(Scrollable scrollable) {
        super(scrollable, Scrollable.class, "isUpdateSubscriptionOfferHidden", "isUpdateSubscriptionOfferHidden()Z", 0);
    }

    @Override
    public Object get() {
        // The receiver must actually be a SubscriptionPreferences; any other Scrollable fails here
        // with ClassCastException.
        SubscriptionPreferences subscriptionPreferences = (SubscriptionPreferences) (Scrollable) this.receiver;
        return Boolean.valueOf(subscriptionPreferences.updateSubscriptionHiddenPref.getValue(subscriptionPreferences, SubscriptionPreferences.properties[0]).booleanValue());
    }

    @Override
    public void set(Object obj) {
        Scrollable scrollable = (Scrollable) this.receiver;
        // set expects a non-null Boolean; unboxing a null throws NullPointerException before the
        // preference is touched.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SubscriptionPreferences subscriptionPreferences = (SubscriptionPreferences) scrollable;
        subscriptionPreferences.updateSubscriptionHiddenPref.setValue(subscriptionPreferences, SubscriptionPreferences.properties[0], booleanValue);
    }
}
