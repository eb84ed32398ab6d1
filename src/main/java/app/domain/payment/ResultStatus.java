/*
 * Two result outcomes, NORMAL or ERROR, as plain constants.
 */
package app.domain.payment;

public enum ResultStatus {
    NORMAL,

    ERROR
}
