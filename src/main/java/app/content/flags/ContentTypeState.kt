/*
 * A SingleLiveEvent subclass typed to PurchaseCompleteInfo, adding no members of its own.
 */
package app.content.flags

import app.core.viewmodel.rx.SingleLiveEvent
import app.domain.payment.PurchaseCompleteInfo

class ContentTypeState : SingleLiveEvent<PurchaseCompleteInfo>()
