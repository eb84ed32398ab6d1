package app.menu.repository

import app.domain.download.ActivatedElement
import kotlinx.coroutines.flow.Flow

/** Promo codes entered by the user. */
interface PromocodeRepository {

    /** Activates [promocode]; emits what it gave (the element and the offer), or null when the answer names none. */
    fun activatePromocode(promocode: String): Flow<ActivatedElement?>
}
