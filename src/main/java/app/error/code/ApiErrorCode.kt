/*
 * Maps each numeric API error code to three Android string resource IDs for an error screen's
 * title, description and footer. Every constant fixes its code and resources at declaration, so
 * the table cannot change at run time. Codes with their own wording point to resources named after
 * their number. The rest all share the undefined title, description and footer, so they show
 * exactly the same text as UNKNOWN_ERROR. Each code value appears only once, so matching on code
 * finds at most one entry.
 */
package app.error.code

import tv.fenvinor.androidtv.R

/**
 * code is the numeric error value. titleRes, descriptionRes and footerRes are plain Int resource
 * IDs, so the compiler does not check that they refer to string resources or that the three belong
 * together. Declaration order is not numeric order, so neither ordinal nor position in values()
 * can stand in for code.
 */
enum class ApiErrorCode(
    val code: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    val footerRes: Int
) {
    /**
     * 101 has no wording of its own and uses the undefined triplet, the shared fallback that many
     * entries below reuse unchanged.
     */
    INCORRECT_PARAMS(101, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    /**
     * 102 is the first entry with dedicated text; such an entry names all three resources after
     * its own code, for example screen_api_error_code_102_title, _description and _footer.
     */
    INVALID_SESSION(102, R.string.screen_api_error_code_102_title, R.string.screen_api_error_code_102_description, R.string.screen_api_error_code_102_footer),
    SCREEN_FILTER_NOT_FOUND(103, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    SCREEN_FILTER_CREATION_FAILED(104, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    METHOD_NOT_ALLOWED(105, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    ELEMENT_NOT_ALLOWED(106, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    INVALID_PIN_OR_TOKEN(107, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    USER_NOT_FOUND(108, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    INVALID_PHONE_CONFIRMATION_CODE(109, R.string.screen_api_error_code_109_title, R.string.screen_api_error_code_109_description, R.string.screen_api_error_code_109_footer),
    /**
     * 127 is declared between 109 and 110, so the table is not sorted by code. Its ordinal is 9,
     * which matches neither its own number nor its neighbours' numbers.
     */
    EXPIRED_PHONE_CONFIRMATION_CODE(127, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    /**
     * Numbering resumes at 110 after the 127 entry; no constant is declared for 120 to 126.
     */
    DEVICE_LIMIT_EXCEEDED(110, R.string.screen_api_error_code_110_title, R.string.screen_api_error_code_110_description, R.string.screen_api_error_code_110_footer),
    INVALID_SIGNATURE(111, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    PENDING_AUTHENTICATION(112, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    AUTHENTICATION_ERROR(113, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    MERGE_ERROR(114, R.string.screen_api_error_code_114_title, R.string.screen_api_error_code_114_description, R.string.screen_api_error_code_114_footer),
    MERGE_WITH_SUBSCRIPTIONS_NOT_SUPPORTED(115, R.string.screen_api_error_code_115_title, R.string.screen_api_error_code_115_description, R.string.screen_api_error_code_115_footer),
    MERGE_SAME_ACCOUNT(116, R.string.screen_api_error_code_116_title, R.string.screen_api_error_code_116_description, R.string.screen_api_error_code_116_footer),
    EMAIL_EXISTS(117, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    PHONE_EXISTS(118, R.string.screen_api_error_code_118_title, R.string.screen_api_error_code_118_description, R.string.screen_api_error_code_118_footer),
    DEVICE_BLOCKED(119, R.string.screen_api_error_code_119_title, R.string.screen_api_error_code_119_description, R.string.screen_api_error_code_119_footer),
    /**
     * 128 follows 119 directly and, like 127, sits apart from the codes next to it numerically.
     */
    PHONE_BLOCKED(128, R.string.screen_api_error_code_128_title, R.string.screen_api_error_code_128_description, R.string.screen_api_error_code_128_footer),
    /**
     * The 2xx block starts here and mixes both kinds of entry: 201 has its own resources, while
     * 202 reuses the undefined ones.
     */
    ELEMENT_ALREADY_PURCHASED(201, R.string.screen_api_error_code_201_title, R.string.screen_api_error_code_201_description, R.string.screen_api_error_code_201_footer),
    NOT_ENOUGH_MONEY(202, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    ELEMENT_NOT_IN_SUBSCRIPTION(203, R.string.screen_api_error_code_203_title, R.string.screen_api_error_code_203_description, R.string.screen_api_error_code_203_footer),
    ELEMENT_ALREADY_BOOKMARKED(204, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    ELEMENT_NOT_FOUND(205, R.string.screen_api_error_code_205_title, R.string.screen_api_error_code_205_description, R.string.screen_api_error_code_205_footer),
    NO_LINKED_CARD(206, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    MORE_THAN_ONE_LINKED_CARD(207, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    INCORRECT_PRICE_OR_OFFER(208, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    EXTERNAL_CARD_REBILL_ERROR(209, R.string.screen_api_error_code_209_title, R.string.screen_api_error_code_209_description, R.string.screen_api_error_code_209_footer),
    /**
     * Numbering jumps from 209 to 213, so 210 to 212 have no constant.
     */
    INSUFFICIENT_FUNDS(213, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    REJECTED_BY_PROCESSING(214, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    PROCESSING_FRAUD_CHECK_ERROR(215, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    INVALID_PHONE_NUMBER(216, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    CUSTOMER_WAIT_TIMEOUT(217, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    PROCESSING_DOES_NOT_RESPOND(218, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    REJECTED_BY_CLIENT(219, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    GENERAL_PAYMENT_REQUEST_ERROR(220, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    GENERAL_PAYMENT_ADAPTER_ERROR(221, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    QIWI_WALLET_TOKEN_NOT_FOUND(222, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    /**
     * 223 to 225 are consecutive entries with dedicated resources, while 222 before them and 226
     * after them fall back to the undefined text.
     */
    QIWI_AUTHORIZATION_ERROR(223, R.string.screen_api_error_code_223_title, R.string.screen_api_error_code_223_description, R.string.screen_api_error_code_223_footer),
    QIWI_PROCESSING_TEMPORARILY_UNAVAILABLE(224, R.string.screen_api_error_code_224_title, R.string.screen_api_error_code_224_description, R.string.screen_api_error_code_224_footer),
    QIWI_UNIDENTIFIED_USER(225, R.string.screen_api_error_code_225_title, R.string.screen_api_error_code_225_description, R.string.screen_api_error_code_225_footer),
    QIWI_UNKNOWN_CELL_OPERATOR(226, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    /**
     * 228 follows 226; 227 has no constant.
     */
    OFFLINE_RESTRICTED(228, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    /**
     * All ten codes from 301 to 310 have dedicated title, description and footer resources, and
     * none of them falls back to the undefined text.
     */
    INCORRECT_OFFER_CODE(301, R.string.screen_api_error_code_301_title, R.string.screen_api_error_code_301_description, R.string.screen_api_error_code_301_footer),
    PROMO_CODE_BLOCKED(302, R.string.screen_api_error_code_302_title, R.string.screen_api_error_code_302_description, R.string.screen_api_error_code_302_footer),
    OFFER_NOT_AVAILABLE(303, R.string.screen_api_error_code_303_title, R.string.screen_api_error_code_303_description, R.string.screen_api_error_code_303_footer),
    OFFER_NOT_AVAILABLE_TEMPORARILY(304, R.string.screen_api_error_code_304_title, R.string.screen_api_error_code_304_description, R.string.screen_api_error_code_304_footer),
    OFFER_WAS_USED(305, R.string.screen_api_error_code_305_title, R.string.screen_api_error_code_305_description, R.string.screen_api_error_code_305_footer),
    PROMO_CODE_ACTIVATION_FAILED(306, R.string.screen_api_error_code_306_title, R.string.screen_api_error_code_306_description, R.string.screen_api_error_code_306_footer),
    NO_APPLICABLE_OFFERS(307, R.string.screen_api_error_code_307_title, R.string.screen_api_error_code_307_description, R.string.screen_api_error_code_307_footer),
    SUBSCRIPTION_BY_OFFER_LIMIT_EXCEEDED(308, R.string.screen_api_error_code_308_title, R.string.screen_api_error_code_308_description, R.string.screen_api_error_code_308_footer),
    MUTUALLY_EXCLUSIVE_ACTIVE_SUBSCRIPTION(309, R.string.screen_api_error_code_309_title, R.string.screen_api_error_code_309_description, R.string.screen_api_error_code_309_footer),
    PROMO_CODE_EXPIRED(310, R.string.screen_api_error_code_310_title, R.string.screen_api_error_code_310_description, R.string.screen_api_error_code_310_footer),
    /**
     * 401 is the only code in the 4xx range and uses the undefined text.
     */
    SECURE_ID_VALIDATION_FAILED(401, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    /**
     * 501 and 502 both carry dedicated resources.
     */
    IP_BLACK_LIST(501, R.string.screen_api_error_code_501_title, R.string.screen_api_error_code_501_description, R.string.screen_api_error_code_501_footer),
    IP_GEO_LOCATION_RESTRICTED(502, R.string.screen_api_error_code_502_title, R.string.screen_api_error_code_502_description, R.string.screen_api_error_code_502_footer),
    /**
     * 901 and 902 share the undefined text, while 903 and 904 each have their own resources.
     */
    PHONE_NOT_CONFIRMED(901, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    PHONE_NOT_VALID(902, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer),
    INVALID_REGION(903, R.string.screen_api_error_code_903_title, R.string.screen_api_error_code_903_description, R.string.screen_api_error_code_903_footer),
    /**
     * 999 and 9999 are distinct codes with distinct resource sets, so one is never shown in place
     * of the other.
     */
    UNEXPECTED_EXCEPTION(999, R.string.screen_api_error_code_999_title, R.string.screen_api_error_code_999_description, R.string.screen_api_error_code_999_footer),
    SERVICE_ERROR(9999, R.string.screen_api_error_code_9999_title, R.string.screen_api_error_code_9999_description, R.string.screen_api_error_code_9999_footer),
    /**
     * 904 is declared after 9999, so iterating values() reaches it near the end, after larger
     * codes.
     */
    SPORT_NOT_ACTIVATED(904, R.string.screen_api_error_code_904_title, R.string.screen_api_error_code_904_description, R.string.screen_api_error_code_904_footer),
    /**
     * -1 is lower than every other code, so it cannot collide with any other value in the table.
     * It carries the undefined text, the same three resources as 101.
     */
    UNKNOWN_ERROR(-1, R.string.screen_api_error_code_undefined_title, R.string.screen_api_error_code_undefined_description, R.string.screen_api_error_code_undefined_footer);

    /**
     * The empty companion lets extension functions be declared on ApiErrorCode.Companion and then
     * called through the enum's name.
     */
    companion object
}
