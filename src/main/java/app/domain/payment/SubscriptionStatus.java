package app.domain.payment;

/**
 * Возможные варианты статуса подписки.
 *
 * <ul>
 *   <li>{@link #ACTIVE}</li>
 *   <li>{@link #NEW}</li>
 *   <li>{@link #NONE}</li>
 * </ul>
 */
public enum SubscriptionStatus {
    /**
     * Constants carry no codes, so reordering changes their ordinal values.
     */
    ACTIVE,

    NEW,

    NONE;
}
