// Part of the backend stand-in (see BackendStandIn.kt): purchase, payment and top-up. Billing is a
// service that is not rebuilt: the stand-in keeps each user's account (its balance starts at
// data.json's "billing" balance), the payments asked for (paymentmethod for a card, topup for the
// account) and the licenses bought. A payment stays unpaid (paymentstatus answers IN_PROGRESS)
// until a test's own call, Billing.pay, sets it as made: only then does its amount reach the
// user's account. dopurchase charges the account with the product's price: with too little money
// it is refused (NOT_ENOUGH_MONEY), a product the element doesn't sell at that price is refused
// (INCORRECT_PARAMS), and content already bought is refused (ELEMENT_ALREADY_PURCHASED). A bought
// element carries its consumption mode from then on (the movie card and elements answer it so).
package backend

import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** Screen API status of content already bought (ApiErrorCode.ELEMENT_ALREADY_PURCHASED). */
private const val ELEMENT_ALREADY_PURCHASED = 201

/** Screen API status of a purchase the account can't pay for (ApiErrorCode.NOT_ENOUGH_MONEY). */
private const val NOT_ENOUGH_MONEY = 202

/** The billing of one stand-in: accounts, payments and licenses, by user id. */
class Billing(private val startBalance: Int) {

    /** A payment asked for: [amount] roubles from [userId]'s card or phone, for [purpose]; unpaid until [Billing.pay]. */
    class Payment(val token: String, val userId: String, val amount: Int, val purpose: String) {
        @Volatile
        var paid: Boolean = false
            internal set
    }

    private val balances = ConcurrentHashMap<String, Int>()
    private val licenses = ConcurrentHashMap<String, MutableMap<String, String>>()

    /** Every payment asked for, in order. */
    val payments: MutableList<Payment> = Collections.synchronizedList(mutableListOf())

    /** The balance of [userId]'s account. */
    fun balance(userId: String): Int = balances[userId] ?: startBalance

    /** The elements [userId] has bought: element id -> consumption mode. */
    fun licenses(userId: String): Map<String, String> = licenses[userId].orEmpty().toMap()

    /**
     * The test's own call: the payment [token] is made (the payment provider took the money), and
     * its amount reaches the account of its user. Answers false for an unknown or paid token.
     */
    fun pay(token: String): Boolean {
        val payment = synchronized(payments) { payments.firstOrNull { it.token == token } } ?: return false
        synchronized(this) {
            if (payment.paid) return false
            payment.paid = true
            balances[payment.userId] = balance(payment.userId) + payment.amount
        }
        return true
    }

    /** The test's own call: [amount] is paid into [userId]'s account from outside the app (a payment made). */
    fun payIn(userId: String, amount: Int): Payment = newPayment(userId, amount, "payment in").also { pay(it.token) }

    internal fun newPayment(userId: String, amount: Int, purpose: String): Payment =
        Payment(UUID.randomUUID().toString().replace("-", ""), userId, amount, purpose).also { payments.add(it) }

    /** Charges [price] for [elementId] in [mode]: false when the account holds too little. */
    internal fun charge(userId: String, elementId: String, mode: String, price: Int): Boolean = synchronized(this) {
        val balance = balance(userId)
        if (balance < price) return false
        balances[userId] = balance - price
        grant(userId, elementId, mode)
        true
    }

    /** Records [userId]'s licence of [elementId] in [mode]: bought, or given by a promocode. */
    internal fun grant(userId: String, elementId: String, mode: String) {
        licenses.getOrPut(userId) { ConcurrentHashMap() }[elementId] = mode
    }
}

/** The billing of this stand-in. */
val BackendStandIn.billing: Billing
    get() = state("billing") {
        Billing(data["billing"]?.jsonObject?.get("balance")?.jsonPrimitive?.content?.toDouble()?.toInt() ?: 0)
    }

private fun BackendStandIn.paymentMovie(id: String?): JsonObject? =
    data["movies"]?.jsonArray?.map { it.jsonObject }?.firstOrNull { it.text("id") == id } ?: subscriptionItem(id)

/** The element as [userId] has it: with the consumption mode of its license, if bought. */
internal fun BackendStandIn.withLicense(element: JsonObject, userId: String): JsonObject {
    val mode = billing.licenses(userId)[element.text("id")] ?: return element
    return JsonObject(element + ("consumptionMode" to JsonPrimitive(mode)))
}

/** The user info with the user's account in it, as the server holds it. */
internal fun BackendStandIn.withBillingAccount(userInfo: JsonElement, userId: String): JsonElement {
    val info = withLinkedCards(userInfo, userId) as? JsonObject ?: return userInfo
    return JsonObject(info + ("billingAccounts" to buildJsonObject {
        put("items", kotlinx.serialization.json.JsonArray(listOf(buildJsonObject {
            put("id", "account-$userId")
            put("balance", buildJsonObject { put("value", billing.balance(userId)); put("currencyCode", "RUB") })
        })))
    }))
}

private fun paymentInfo(payment: Billing.Payment) = buildJsonObject {
    put("status", BackendStandIn.OK)
    put("paymentInfo", buildJsonObject {
        put("token", payment.token)
        put("url", "{base}/pay/${payment.token}")
    })
}

/**
 * POST dopurchase: charges the account with the price of the element's product (form fields
 * elementId, price, priceCategory) and answers the element as bought with the user's info.
 */
internal fun BackendStandIn.doPurchase(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val movie = paymentMovie(params["elementId"]) ?: return ok(status(ELEMENT_NOT_FOUND))
    val price = params["price"]?.toDoubleOrNull() ?: return ok(status(BackendStandIn.INCORRECT_PARAMS))
    val product = movie["products"]?.jsonObject?.get("items")?.jsonArray?.map { it.jsonObject }?.firstOrNull {
        it["price"]?.jsonObject?.text("value")?.toDoubleOrNull() == price &&
            (params["priceCategory"].isNullOrEmpty() || it.text("priceCategory").orEmpty() == params["priceCategory"])
    } ?: return ok(status(BackendStandIn.INCORRECT_PARAMS))
    val id = movie.text("id")!!
    if (id in billing.licenses(session.userId)) return ok(status(ELEMENT_ALREADY_PURCHASED))
    if (!billing.charge(session.userId, id, product.text("consumptionMode") ?: "DTO", price.toInt())) {
        return ok(status(NOT_ENOUGH_MONEY))
    }
    return ok(withUser(buildJsonObject {
        put("transaction", buildJsonObject { put("id", UUID.randomUUID().toString()) })
        put("element", withLicense(movie, session.userId))
    }, session))
}

/** GET paymentmethod: a card payment of the price (query price) for the element; unpaid until a test pays it. */
internal fun BackendStandIn.paymentMethodInfo(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    if (method == "DELETE") return unbindCard(method, session, params, body) // a linked card unbound (SectionRoutes.kt)
    paymentMovie(params["elementId"]) ?: return ok(status(ELEMENT_NOT_FOUND))
    val price = params["price"]?.toDoubleOrNull()?.toInt()?.takeIf { it >= 0 } ?: return ok(status(BackendStandIn.INCORRECT_PARAMS))
    return ok(paymentInfo(billing.newPayment(session.userId, price, "${params["paymentMethod"]} ${params["elementId"]}")))
}

/** POST topup: a payment of amount (form field) to the account; unpaid until a test pays it. */
internal fun BackendStandIn.topUp(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val amount = params["amount"]?.toDoubleOrNull()?.toInt()?.takeIf { it > 0 } ?: return ok(status(BackendStandIn.INCORRECT_PARAMS))
    return ok(paymentInfo(billing.newPayment(session.userId, amount, "topup")))
}

/** GET paymentstatus: COMPLETED once the payment of paymentToken is made, IN_PROGRESS before. */
internal fun BackendStandIn.paymentStatus(method: String, session: BackendStandIn.Session, params: Map<String, String>, body: String): BackendStandIn.Answer {
    val payment = synchronized(billing.payments) {
        billing.payments.firstOrNull { it.token == params["paymentToken"] && it.userId == session.userId }
    } ?: return ok(status(BackendStandIn.INCORRECT_PARAMS))
    return ok(buildJsonObject {
        put("status", BackendStandIn.OK)
        put("paymentStatus", buildJsonObject { put("transactionStatus", if (payment.paid) "COMPLETED" else "IN_PROGRESS") })
    })
}
