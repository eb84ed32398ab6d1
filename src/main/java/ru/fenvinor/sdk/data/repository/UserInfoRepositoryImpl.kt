/*
 * Serves the signed-in user's profile, billing account, payment methods and subscriptions from the
 * user row in the app database, and refreshes that row from the profile API. Every read goes
 * through the private userQueries extension, which calls createUserQueries on each access. In this
 * class, only updateUserInfo writes the user row, and reloadUserPayments reuses it. Several reads
 * throw NoUserException when no user is stored, while getUserInfo, observeUserInfo and
 * observeUsersActiveSubscriptions turn a missing user into empty values. The resume mode and the
 * upgrade-offer flag live in preferences, not in the database.
 */
package ru.fenvinor.sdk.data.repository

import app.mapper.toPaymentMethod
import app.mapper.toSubscription
import ru.fenvinor.sdk.data.adapter.SubscriptionAdapter
import app.serialization.codec.ContentPayload as AppDatabase
import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences as GlobalDataSource
import ru.fenvinor.sdk.domain.prefs.ISettingsPreferences as SettingsDataSource
import ru.fenvinor.sdk.domain.prefs.ISubscriptionPreferences as SubscriptionInfoPreferences
import app.domain.payment.CommissionInfo
import app.domain.payment.PaymentMethodList
import subscription.model.Subscription
import app.domain.download.BillingAccount
import app.domain.download.PhoneNumber
import app.domain.download.ResumePolicy
import app.domain.download.UserInfo
import app.live.filter.firstBillingAccount
import app.live.filter.toBillingAccount
import app.menu.repository.UserInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.exception.NoBillingAccountException
import ru.fenvinor.sdk.domain.exception.NoUserException
import ru.fenvinor.sdk.domain.oldEntity.response.UserInfoResponse
import app.view.extensions.intOrZero
import toothpick.InjectConstructor

@InjectConstructor
class UserInfoRepositoryImpl(
    private val clientType: String,
    private val api: AuthScreenApi,
    val database: AppDatabase,
    private val config: ConfigModel,
    private val globalDataSource: GlobalDataSource,
    private val settingsDataSource: SettingsDataSource,
    private val subscriptionDataSource: SubscriptionInfoPreferences,
) : UserInfoRepository {

    private val subscriptionAdapter = SubscriptionAdapter(subscriptionDataSource)

    /**
     * Exposes the preference property itself, so callers read and assign the flag through the
     * reference and write straight into subscriptionDataSource.
     */
    override val upgradeOfferHidden: kotlin.reflect.KMutableProperty0<Boolean>
        get() = subscriptionDataSource::isUpdateSubscriptionOfferHidden

    /**
     * Works on a null receiver: a null response gives a UserInfo whose nullable fields are all
     * null, and the device count comes from the size of devices.items passed through intOrZero.
     */
    fun UserInfoResponse?.mapUserInfo(): UserInfo = UserInfo(
        id = this?.id,
        accountId = this?.firstBillingAccount()?.id,
        phone = this?.phone,
        email = this?.email,
        connectedDevicesCount = this?.devices?.items?.size.intOrZero(),
        isLogoutAvailable = this?.logoutAvailable,
    )

    /**
     * Cold flow: the database is read only when the flow is collected, again on each collection,
     * and the exceptions reach the collector rather than the caller.
     */
    override fun getBillingAccount(): Flow<BillingAccount> = flow {
        val userInfo = database.userQueries.getUserInfo() ?: throw NoUserException()
        // Only the account chosen by firstBillingAccount is used.
        val account = userInfo.firstBillingAccount()
            ?: throw NoBillingAccountException()
        emit(account.toBillingAccount(userInfo))
    }

    /**
     * The stored int is used as an index into ResumePolicy.values(); an index outside the array,
     * such as -1, falls back to AUTO.
     */
    override fun getSettingsMode(): ResumePolicy = ResumePolicy.values().getOrNull(settingsDataSource.continueWatchMode)
        ?: ResumePolicy.AUTO

    override fun setSettingsMode(policy: ResumePolicy) {
        settingsDataSource.continueWatchMode = policy.value
    }

    /**
     * Returns null when no phone is stored; an unknown confirmation state counts as unconfirmed.
     */
    override suspend fun getPhoneNumber(): PhoneNumber? {
        val userInfo = database.userQueries.getUserInfo() ?: throw NoUserException()
        return userInfo.phone?.let {
            PhoneNumber(it, userInfo.phoneConfirmed ?: false)
        }
    }

    /**
     * The price is fixed at 0, the commission range comes from config, and mapNotNull drops
     * payment methods that toPaymentMethod cannot map.
     */
    override fun getTopUpAccountMethods(): Flow<PaymentMethodList> = flow {
        val userInfo = database.userQueries.getUserInfo() ?: throw NoUserException()
        val account = userInfo.firstBillingAccount()
            ?: throw NoBillingAccountException()

        emit(
            PaymentMethodList(
                items = userInfo.paymentMethods?.items?.mapNotNull { it.toPaymentMethod() }.orEmpty(),
                price = 0,
                phoneNumber = userInfo.phone?.let {
                    PhoneNumber(it, userInfo.phoneConfirmed ?: false)
                },
                commissionInfo = CommissionInfo(
                    min = config.purchaseSmsMinFee,
                    max = config.purchaseSmsMaxFee,
                ),
                billingAccount = account.toBillingAccount(userInfo),
            ),
        )
    }

    /**
     * Expired purchases are dropped before mapping, using the server time offset. Sport
     * subscriptions are dropped after mapping, and only when withoutSport is true. A missing
     * subscription list gives an empty list.
     */
    override fun getActiveSubscriptions(withoutSport: Boolean): List<Subscription> {
        val userInfo = database.userQueries.getUserInfo() ?: throw NoUserException()

        return userInfo.multiSubscriptions?.items
            ?.filter { !it.element.isSubscriptionPurchaseExpired(globalDataSource.serverTimeOffset) }
            ?.map { it.element.toSubscription(config) }
            ?.filter { !(withoutSport && it.isSport) }
            .orEmpty()
    }

    override fun observeUsersActiveSubscriptions(withoutSport: Boolean): Flow<List<Subscription>> {
        // Unlike getActiveSubscriptions, a missing user gives an empty list instead of an
        // exception, and expiry is checked again on each emission.
        return database.userQueries.observeUserInfo().map { userInfo ->
            userInfo?.multiSubscriptions?.items
                ?.filter { !it.element.isSubscriptionPurchaseExpired(globalDataSource.serverTimeOffset) }
                ?.map { it.element.toSubscription(config) }
                ?.filter { !(withoutSport && it.isSport) }
                .orEmpty()
        }
    }

    // Stores the user info returned with the profile screen, if any
    override fun updateUserInfo(): Flow<Unit> = api.getProfile(clientType)
        .onEach { response -> with(database.userQueries) { response.userInfo?.let { saveUserInfo(it) } } }
        .map { Unit }

    /**
     * Maps the stored user without refreshing it, so a missing user is not an error here.
     */
    override suspend fun getUserInfo(): UserInfo = database.userQueries.getUserInfo().mapUserInfo()

    /** Emits the stored user on each change; a logged-out state maps to an empty user. */
    override fun observeUserInfo(): Flow<UserInfo> = database.userQueries.observeUserInfo().map { it.mapUserInfo() }

    /** The payment methods and billing accounts come with the profile, so the whole user is stored again. */
    override fun reloadUserPayments(): Flow<Unit> = updateUserInfo()
}

/** The user table of the app database. */
private val AppDatabase.userQueries get() = createUserQueries()
