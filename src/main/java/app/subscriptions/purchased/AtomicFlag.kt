package app.subscriptions.purchased

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Plain AtomicBoolean subtype that starts false.
 */
internal class AtomicFlag : AtomicBoolean()
