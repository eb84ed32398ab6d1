/*
 * Two session states, OPEN or CLOSE, as plain constants.
 */
package app.domain.payment;

public enum SessionState {
    OPEN,

    CLOSE;
}
