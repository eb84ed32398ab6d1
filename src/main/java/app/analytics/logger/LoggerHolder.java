/*
 * Holds one process-wide RemoteLogger in a mutable static field.
 */
package app.analytics.logger;

public abstract class LoggerHolder {

    public static RemoteLogger storage;
}
