/*
 * Accepts String, Double and Long values under int keys; value parameters are boxed types.
 */
package app.core.store;

public interface ValueSink {
    public void putString(int key, String value);
    public void putDouble(int key, Double value);
    public void putLong(int key, Long value);
}
