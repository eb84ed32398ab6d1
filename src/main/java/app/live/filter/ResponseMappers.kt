/*
 * Converts server response objects for users, products and content elements into the app's billing
 * and player models, and keeps no state of its own. For billing accounts, the card fields come
 * from the user's payment methods through findPaymentMethod. toSvodProduct turns the product's
 * period in days into a month count, builds the subscription details and an optional offer, and
 * then picks the product class from that count. toMoviePlayableItem maps one element and its
 * parent and grandparent, and toParentRelation maps each of those down through its children with
 * toEpisode. The userId is passed along to every purchase check.
 */
@file:JvmName("ResponseMappers")

package app.live.filter

import kotlin.math.roundToInt
import ru.fenvinor.sdk.domain.entity.ElementReleaseType
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.MimeType
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.entity.player.MoviePlayableItem
import ru.fenvinor.sdk.domain.oldEntity.response.BillingAccountResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ProductResponse
import ru.fenvinor.sdk.domain.oldEntity.response.UserInfoResponse
import app.mapper.getBasicCoverUrl
import app.mapper.getCurrencyCode
import app.mapper.getDurationDays
import app.mapper.getOriginalPrice
import app.mapper.getOriginalPriceOrPrice
import app.mapper.getPrice
import app.mapper.needActivateEpl2019RuPhone
import app.mapper.toAudioTrackList
import app.mapper.toPaymentMethod
import app.mapper.toPaymentMethodList
import app.billing.product.Product.SubscriptionProduct
import app.billing.product.Benefit
import app.billing.product.SubscriptionOffer
import app.billing.product.ProductSubscriptionDetails
import app.billing.product.Renewal
import app.domain.download.BillingAccount
import app.domain.download.Card
import app.domain.payment.Currency
import app.content.card2.ImageRole
import app.content.card2.PromoType
import app.view.extensions.intOrZero
import app.view.extensions.longOrZero
import app.view.extensions.toDaysInt

/**
 * Returns null both when the account list is missing and when it is empty, so callers see no
 * difference between the two cases.
 */
fun UserInfoResponse.firstBillingAccount(): BillingAccountResponse? =
    billingAccounts?.items?.takeIf { it.isNotEmpty() }?.first()

/**
 * Gives a Benefit only when both numbers are non-zero. For example, wholesale 500 and noSalePrice
 * 749.6 give Benefit(500, 750), while a missing noSalePrice gives null.
 */
fun ProductResponse.toProductPrices() :Benefit? {
    val wholesale = wholesale.intOrZero()
    val price = noSalePrice?.roundToInt().intOrZero()
    return if (price != 0 && wholesale != 0) Benefit(wholesale, price) else null
}

/**
 * A null receiver or missing list gives null. Items that fail to convert are dropped, and so are
 * methods without a creditCard. The first remaining method of the requested kind supplies the
 * card, so list order decides when several qualify.
 */
fun UserInfoResponse?.findPaymentMethod(isContactCard: Boolean): Card? = this?.paymentMethods
    ?.items
    ?.mapNotNull { paymentMethod -> paymentMethod.toPaymentMethod() }
    ?.filter { paymentMethod -> paymentMethod.creditCard != null }
    ?.firstOrNull { paymentMethod ->
        if (isContactCard) {
            // isContactCard picks methods whose type is isSpasibo. Otherwise only plain
            // isCreditCard methods match, so the two searches never return the same method.
            paymentMethod.type.isSpasibo
        } else {
            paymentMethod.type.isCreditCard
        }
    }
    ?.creditCard

/**
 * The balance is rounded to whole units. The currency is matched to a Currency entry by name,
 * ignoring case, and falls back to RUB when no entry matches. The card comes from the credit-card
 * search and sberCard from the isSpasibo search.
 */
fun BillingAccountResponse.toBillingAccount(userResponse: UserInfoResponse): BillingAccount =
    BillingAccount(
        id = id,
        balance = balance.value.roundToInt(),
        currencyCode = Currency.values().find { it.name.equals(balance.currencyCode, ignoreCase = true) } ?: Currency.RUB,
        card = userResponse.findPaymentMethod(false),
        sberCard = userResponse.findPaymentMethod(true)
    )

/**
 * Treats subscriptionPeriod as days and rounds to the nearest month: 365 gives 12, 180 gives 6, 45
 * gives 2 (1.5 rounds up), and null gives 0.
 */
fun ProductResponse.getSubscriptionPeriodMonth(): Int =
    subscriptionPeriod.longOrZero().div(30.0).roundToInt()

/**
 * True as soon as one of the converted audio tracks has the given MIME type. Missing tracks give
 * false.
 */
fun ProductResponse.hasAudioTrack(type: MimeType): Boolean {
    return audioTracks?.toAudioTrackList()?.firstOrNull { it.mimeType == type } != null
}

/**
 * The month count from getSubscriptionPeriodMonth drives both the details and the final choice
 * between the Year, SomeMonth and Short products.
 */
fun ProductResponse.toSvodProduct(
    model: ConfigModel
): SubscriptionProduct {
    val period = getSubscriptionPeriodMonth()
    // Missing subscription fields become empty strings. autoRenewEnabled defaults to true when
    // absent, while needActivateEpl defaults to false.
    val details = subscription.let { sub ->
        ProductSubscriptionDetails(
            id = sub?.element?.id.orEmpty(),
            name = sub?.element?.name.orEmpty(),
            alias = sub?.element?.alias.orEmpty(),
            description = sub?.element?.contentCountDescription.orEmpty(),
            periodDays = subscriptionPeriod?.toInt().intOrZero(),
            periodCountMonth = period,
            autoRenewEnabled = sub?.element?.autoRenewEnabled ?: true,
            needActivateEpl = sub?.element?.needActivateEpl2019RuPhone() ?: false,
            contentCountDescription = sub?.element?.contentCountDescription.orEmpty(),
        )
    }

    val isSportSubscription = subscription?.element?.sportSection ?: false

    // An offer whose id equals the config's availableOfferVisaId becomes a ZeroPeriodOffer right
    // away and skips all the price and promo checks below.
    val offer = offer?.let { offer ->
        if (offer.id == model.availableOfferVisaId) {
            SubscriptionOffer.PaidOffer.ZeroPeriodOffer()
        } else {
            // valueOf needs offer.type to match a PromoType entry name exactly, and throws
            // IllegalArgumentException otherwise.
            val promoType = PromoType.valueOf(offer.type)
            // A universal multisubscription counts only when renewalCount is non-zero. With a zero
            // or missing count, no Renewal is built for it.
            val isMultiSubscription = promoType == PromoType.UNIVERSAL_MULTISUBSCRIPTION && offer.renewalCount.intOrZero() != 0
            val isFreeMultiSubscription = promoType == PromoType.FREE_MULTISUBSCRIPTION_DISCOUNT_RENEWAL

            // Multisubscription renewals fall back to the product's original price and duration
            // when the offer omits them. Free-multisubscription renewals use the discount price
            // and count, with 0 for missing values. Every other promo type gets no renewal terms.
            val renewalTerms = when {
                isMultiSubscription -> {
                    Renewal(
                        price = offer.renewalPrice?.value?.roundToInt() ?: getOriginalPrice(),
                        count = offer.renewalCount.intOrZero(),
                        durationDays = offer.renewalDurationDays ?: getDurationDays(),
                        priceAfter = getOriginalPriceOrPrice(),
                    )
                }

                isFreeMultiSubscription -> {
                    Renewal(
                        price = offer.discountRenewalPrice?.value?.roundToInt().intOrZero(),
                        count = offer.discountRenewalCount.intOrZero(),
                        durationDays = getDurationDays(),
                        priceAfter = getOriginalPriceOrPrice(),
                    )
                }

                else -> {
                    null
                }
            }

            // The product's current price, which the checks below use to pick the offer class.
            val price = getPrice()

            // the first four PromoType entries are period offers when the price is zero
            val isFullPeriodOffer = promoType.ordinal in 0..3 &&
                    price == 0

            val isPriceForDaysOffer = price == 1

            // True when any converted payment method carries a credit card. A missing list counts
            // as no card.
            val isExistsCard = paymentMethods?.let { methods ->
                methods.toPaymentMethodList().any { it.creditCard != null }
            } ?: false

            val durationDays = offer.duration?.toDaysInt().intOrZero()
            // Separates offers with a known positive duration from full-period offers that have
            // none.
            val firstPaymentModeIsPeriod = isFullPeriodOffer && durationDays > 0

            // Branch order matters, because SomePeriod and Full both need isFullPeriodOffer. For
            // example, price 0 with promo ordinal 2 and 7 days gives SomePeriod, the same without
            // a duration gives Full, price 1 gives SomePriceForDays, and price 199 gives
            // Percentage.
            when {
                firstPaymentModeIsPeriod -> {
                    SubscriptionOffer.PaidOffer.PeriodOffer.SomePeriod(
                        id = offer.id,
                        needCard = offer.needCard ?: false,
                        hasLinkedCard = isExistsCard,
                        durationDays = offer.duration?.toDaysInt().intOrZero(),
                        endDate = offer.endDate,
                        description = offer.description,
                        renewal = renewalTerms,
                    )
                }

                isFullPeriodOffer -> {
                    SubscriptionOffer.PaidOffer.PeriodOffer.Full(
                        id = offer.id,
                        needCard = offer.needCard ?: false,
                        hasLinkedCard = isExistsCard,
                    )
                }

                isPriceForDaysOffer -> {
                    SubscriptionOffer.PaidOffer.PriceOffer.SomePriceForDays(
                        id = offer.id,
                        needCard = offer.needCard ?: false,
                        hasLinkedCard = isExistsCard,
                        price = price,
                        currencyCode = getCurrencyCode(),
                        endDate = offer.endDate,
                        purchasesLeft = offer.purchasesLeft.intOrZero(),
                        durationDays = offer.duration?.toDaysInt().intOrZero(),
                        renewal = renewalTerms,
                    )
                }

                else -> {
                    // Catches every remaining case, including a zero price with a promo ordinal
                    // above 3.
                    SubscriptionOffer.PaidOffer.PriceOffer.Percentage(
                        id = offer.id,
                        needCard = offer.needCard ?: false,
                        hasLinkedCard = isExistsCard,
                        price = price,
                        currencyCode = getCurrencyCode(),
                        endDate = offer.endDate,
                        percentage = offer.discountPercentage.intOrZero(),
                        purchasesLeft = offer.purchasesLeft.intOrZero(),
                        durationDays = offer.duration?.toDaysInt().intOrZero(),
                        renewal = renewalTerms,
                    )
                }
            }
        }
    }

    // 12 is tested before period > 1 because it would also match that branch, so 13 months or more
    // fall to SomeMonth. Zero or one month, such as a missing period or 30 days, gives Short.
    return when {
        period == 12 ->
            SubscriptionProduct.BenefitSubscription.Year(
                id = id.orEmpty(),
                price = getPrice(),
                priceCategory = priceCategory.orEmpty(),
                originalPrice = getOriginalPrice(),
                currencyCode = getCurrencyCode(),
                subscription = details,
                offer = offer,
                isSport = isSportSubscription,
                availablePaymentMethods = paymentMethods?.items?.mapNotNull { it.toPaymentMethod()?.type }.orEmpty(),
                upgradeSubscriptionReturnAmount = upgradeSubscriptionReturnAmount?.value?.takeIf {
                    // A zero or negative return amount is stored as null, so callers see only
                    // positive amounts.
                    it > 0
                },
                pricePerMonth = getPrice() / period,
                benefit = toProductPrices()
            )
        // pricePerMonth uses integer division, so a price of 2990 over 12 months gives 249.
        // Division by zero cannot happen here, because this branch and the one above only run when
        // period is above 1.
        period > 1 ->
            SubscriptionProduct.BenefitSubscription.SomeMonth(
                id = id.orEmpty(),
                price = getPrice(),
                priceCategory = priceCategory.orEmpty(),
                originalPrice = getOriginalPrice(),
                currencyCode = getCurrencyCode(),
                subscription = details,
                offer = offer,
                isSport = isSportSubscription,
                availablePaymentMethods = paymentMethods?.items?.mapNotNull { it.toPaymentMethod()?.type }.orEmpty(),
                upgradeSubscriptionReturnAmount = upgradeSubscriptionReturnAmount?.value?.takeIf {
                    it > 0
                },
                pricePerMonth = getPrice() / period,
                benefit = toProductPrices()
            )
        else ->
            SubscriptionProduct.Short(
                id = id.orEmpty(),
                price = getPrice(),
                priceCategory = priceCategory.orEmpty(),
                originalPrice = getOriginalPrice(),
                currencyCode = getCurrencyCode(),
                subscription = details,
                offer = offer,
                isSport = isSportSubscription,
                availablePaymentMethods = paymentMethods?.items?.mapNotNull { it.toPaymentMethod()?.type }.orEmpty(),
                upgradeSubscriptionReturnAmount = upgradeSubscriptionReturnAmount?.value?.takeIf {
                    it > 0
                },
            )
    }
}

/**
 * An episode uses its title, while any other element type uses its name. parent maps the direct
 * parent and rootParent maps the parent's parent, each through toParentRelation.
 */
fun ElementResponse.toMoviePlayableItem(userId: Long): MoviePlayableItem {
    return MoviePlayableItem(
        id = id,
        type = type,
        alias = alias.orEmpty(),
        title = if (type == ElementType.EPISODE) title.orEmpty() else name.orEmpty(),
        isPurchased = isPurchased(userId),
        isAnnounce = isAnnounce,
        isAvailable =
            if (isPurchased(userId) || freeContent == true || !products?.items.isNullOrEmpty()) {
                // An element that is purchased, free or on sale is available unless it has a live
                // content type and its live record is unavailable. An element that is none of
                // these is never available.
                liveContentType == null || !isLiveRecordUnavailable(userId)
            } else {
                false
            },
        liveContentType = liveContentType,
        assets = assets?.items ?: emptyList(),
        trailers = trailers?.items ?: emptyList(),
        licenses = licenses?.items ?: emptyList(),
        watchedTimeMarkRatio = playbackTimeMark.longOrZero(),
        duration = duration.longOrZero(),
        episodeNumber = seqNo,
        parent = parent?.element?.toParentRelation(userId),
        rootParent = parent?.element?.parent?.element?.toParentRelation(userId),
        broadcastStartedAt = liveStartDate.longOrZero(),
        contentProperties = contentProps.orEmpty(),
        ageRating = ageAccessType,
        coverImageUrl = getLiveCoverUrl(),
    )
}

/**
 * The picture shown for a live broadcast: the element's background cover, or its plain cover
 * when it has no background.
 */
fun ElementResponse.getLiveCoverUrl(): String =
    getBasicCoverUrl(ImageRole.BACKGROUND).ifEmpty { getBasicCoverUrl(ImageRole.COVER) }

/**
 * @param seqNo только для эпизода сезона
 */
fun ElementResponse.toEpisode(
    userId: Long,
    seqNo: Int,
    ignoreFreeContent: Boolean
): MoviePlayableItem.Episode {
    // seqNo here is the parent's season number, and the argument is used only when the parent
    // gives none. number is the element's own seqNo, with 0 when it is missing.
    return MoviePlayableItem.Episode(
        id = id,
        type = type,
        title = title.orEmpty(),
        imageUrl = getBasicCoverUrl(ImageRole.COVER),
        seqNo = parent?.element?.seqNo ?: seqNo,
        number = this.seqNo.intOrZero(),
        isReleased =
            when(releaseType) {
                ElementReleaseType.RELEASE -> {
                    // Only RELEASE elements can be released, and then only when the user bought
                    // it, it is free, or the caller passes ignoreFreeContent. hasActiveRelease
                    // below ignores purchase.
                    isPurchased(userId) || freeContent == true || ignoreFreeContent
                }
                else -> false
            },
        isPurchased = isPurchased(userId),
        watchedTimeMarkRatio = playbackTimeMark.longOrZero(),
        duration = duration.longOrZero(),
        isWatched = isWatched,
        hasActiveRelease = releaseType == ElementReleaseType.RELEASE,
    )
}

/**
 * Returns null for any type ordinal other than the three handled. Children are sorted in ascending
 * order by number.
 */
fun ElementResponse.toParentRelation(userId: Long): MoviePlayableItem.Parent? {
    // branches on the ordinal of the ElementType entry
    return when (type.ordinal) {
        // Each child is mapped recursively and cast to Season, so the children are expected to be
        // season elements.
        2 ->
            MoviePlayableItem.Parent.Serial(
                id = id,
                type = type,
                title = name.orEmpty(),
                trailers = trailers?.items ?: emptyList(),
                hasActivePurchase = isPurchased(userId),
                seasons =
                    children?.items?.map { relation ->
                        relation.element?.toParentRelation(userId) as MoviePlayableItem.Parent.Season
                    }?.sortedBy { it.number } ?: emptyList(),
            )

        // Passes its own seqNo and its freeContent flag to each episode. In a free season, every
        // RELEASE episode is therefore marked released whether or not it was bought.
        12 ->
            MoviePlayableItem.Parent.Season(
                id = id,
                type = type,
                title = title.orEmpty(),
                trailers = trailers?.items ?: emptyList(),
                number = seqNo.intOrZero(),
                episodes =
                    children?.items?.map { relation ->
                        relation.element?.toEpisode(userId, seqNo.intOrZero(), freeContent ?: false)!!
                    }?.sortedBy { it.number } ?: emptyList(),
                hasActivePurchase = isPurchased(userId),
            )

        // Movie children are mapped with season number 0 and without the free-content override, so
        // only their own purchase or freeContent can release them.
        1 ->
            MoviePlayableItem.Parent.Movie(
                id = id,
                type = type,
                title = name.orEmpty(),
                trailers = trailers?.items ?: emptyList(),
                hasActivePurchase = isPurchased(userId),
                episodes =
                    children?.items
                        ?.map { relation -> relation.element?.toEpisode(userId, 0, false)!! }
                        ?.sortedBy { it.number } ?: emptyList(),
            )

        else -> null
    }
}
