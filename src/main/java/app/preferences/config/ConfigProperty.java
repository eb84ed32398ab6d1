/*
 * Property reference that reads and writes the config model of a preferences object passed in as a
 * Retryable. Both accessors cast the receiver to ConfigPreferences, so any other receiver fails
 * with ClassCastException. The setter stores the model as a JSON string under "pref.config.model".
 */
package app.preferences.config;

import java.util.Objects;

import ru.fenvinor.sdk.domain.entity.config.ConfigModel;
import ru.fenvinor.sdk.impl.preferences.ConfigPreferences;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

import app.common.marker.Retryable;
import app.preset.JsonCodec;

public final class ConfigProperty extends MutablePropertyReference0Impl {
    public ConfigProperty(Retryable retryable) {
        super(retryable, Retryable.class, "config", "getConfig()Lru/fenvinor/sdk/domain/entity/config/ConfigModel;", 0);
    }

    @Override
    public Object get() {
        return ((ConfigPreferences) ((Retryable) this.receiver)).getConfig();
    }

    @Override
    public void set(Object obj) {
        Retryable retryable = (Retryable) this.receiver;
        ConfigModel configModel = (ConfigModel) obj;
        ConfigPreferences configPreferences = (ConfigPreferences) retryable;
        Objects.requireNonNull(configPreferences);
        if (configModel != null) {
            // The model is encoded to a JSON string with its serializer because the preferences
            // store holds it as a string value.
            String b = JsonCodec.getJson().encodeToString(ConfigModel.Companion.serializer(), configModel);
            configPreferences.preferences.edit().putString("pref.config.model", b).apply();
            return;
        }
        // A null model removes the key instead of storing anything, leaving no saved config entry.
        configPreferences.preferences.edit().remove("pref.config.model").apply();
    }
}
