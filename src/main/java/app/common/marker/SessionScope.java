/*
 * Two scope values, ALL and APP_SESSION, as plain constants without data.
 */
package app.common.marker;

public enum SessionScope {
	ALL,

	APP_SESSION;
}
