/*
 * Property reference exposing the download-over-cellular flag of a DownloadPreferences object that
 * is passed in as a Bindable. Both accessors cast the receiver and then delegate to the matching
 * getter and setter.
 */
package app.preferences.settings;

import ru.fenvinor.sdk.impl.preferences.DownloadPreferences;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

import app.common.marker.Bindable;

public final class CellularDataDownloadProperty extends MutablePropertyReference0Impl {
    public CellularDataDownloadProperty(Bindable bindable) {
        super(bindable, Bindable.class, "isDownloadCellularDataAllowed", "isDownloadCellularDataAllowed()Z", 0);
    }

    @Override
    public Object get() {
        DownloadPreferences receiver = (DownloadPreferences) ((Bindable) this.receiver);
        return Boolean.valueOf(receiver.isDownloadCellularDataAllowed());
    }

    @Override
    public void set(Object obj) {
        Bindable bindable = (Bindable) this.receiver;
        // A null value fails here on unboxing, before the setter is reached.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        DownloadPreferences receiver = (DownloadPreferences) bindable;
        receiver.setDownloadCellularDataAllowed(booleanValue);
    }
}
