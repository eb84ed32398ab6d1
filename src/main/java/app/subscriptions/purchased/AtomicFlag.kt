/*
 * A plain AtomicBoolean subclass, starting false, adding no members.
 */
package app.subscriptions.purchased

import java.util.concurrent.atomic.AtomicBoolean

class AtomicFlag : AtomicBoolean()
