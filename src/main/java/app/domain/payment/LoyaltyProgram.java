/*
 * Two loyalty programs as plain constants with no attached data.
 */
package app.domain.payment;

/**
 * Программы лояльности.
 */
public enum LoyaltyProgram {
    OKKO,

    SPASIBO;
}
