/*
 * Builds a content card's SVOD and TVOD actions from its purchase info.
 */
@file:JvmName("ElementMapperKt")
@file:JvmMultifileClass

package app.mapper

import app.content.card2.ContentCard
import app.domain.entry.SvodAction
import app.domain.entry.TvodAction

/**
 * Takes the first SVOD offer, or null when there is none.
 */
fun ContentCard.getSvodAction(): SvodAction =
    SvodAction(
        offerWithProduct = purchaseInfo.svodProductOffers.firstOrNull()
    )

fun ContentCard.getTvodAction(): TvodAction =
    TvodAction(purchaseInfo.tvodOffer)
