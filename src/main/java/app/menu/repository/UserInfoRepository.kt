package app.menu.repository

import app.domain.download.BillingAccount
import app.domain.download.PhoneNumber
import app.domain.download.ResumePolicy
import app.domain.download.UserInfo
import app.domain.payment.PaymentMethodList
import kotlinx.coroutines.flow.Flow
import subscription.model.Subscription

/**
 * The signed-in user's profile as stored from the last profile response: billing account,
 * phone, payment methods and active subscriptions.
 */
interface UserInfoRepository {

    fun getBillingAccount(): Flow<BillingAccount>

    fun getSettingsMode(): ResumePolicy

    /** Stores the continue-watching mode. */
    fun setSettingsMode(policy: ResumePolicy)

    suspend fun getPhoneNumber(): PhoneNumber?

    suspend fun getUserInfo(): UserInfo

    fun observeUserInfo(): Flow<UserInfo>

    fun getTopUpAccountMethods(): Flow<PaymentMethodList>

    fun getActiveSubscriptions(withoutSport: Boolean): List<Subscription>

    fun observeUsersActiveSubscriptions(withoutSport: Boolean): Flow<List<Subscription>>

    /** Reloads the profile and stores the user info it carries. */
    fun updateUserInfo(): Flow<Unit>

    /** Reloads the profile so that the stored payment methods and billing account are fresh. */
    fun reloadUserPayments(): Flow<Unit>

    /** Whether the user has hidden the subscription upgrade offer. */
    val upgradeOfferHidden: kotlin.reflect.KMutableProperty0<Boolean>
}
