/*
 * A Boolean SingleLiveEvent subclass with no members, named for phone sending.
 */
package app.activation.phone

import app.core.viewmodel.rx.SingleLiveEvent

class PhoneSentFlag : SingleLiveEvent<Boolean>()
