/*
 * Property reference exposing the country code of a UserPreferences object received as a
 * Focusable. The getter returns the stored string, and the setter rejects null before delegating
 * to setCountryCode.
 */
package app.preferences.settings;

import java.util.Objects;

import ru.fenvinor.sdk.impl.preferences.UserPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;

import app.common.marker.Focusable;

public final class CountryCodeProperty extends MutablePropertyReference0Impl {
    public CountryCodeProperty(Focusable focusable) {
        super(focusable, Focusable.class, "countryCode", "getCountryCode()Ljava/lang/String;", 0);
    }

    @Override
    public Object get() {
        return ((UserPreferences) ((Focusable) this.receiver)).getCountryCode();
    }

    @Override
    public void set(Object obj) {
        Focusable focusable = (Focusable) this.receiver;
        String str = (String) obj;
        UserPreferences userPreferences = (UserPreferences) focusable;
        Objects.requireNonNull(userPreferences);
        // A null code throws here, with "<set-?>" as the parameter name, so setCountryCode never
        // receives null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        userPreferences.setCountryCode(str);
    }
}
