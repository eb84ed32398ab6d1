package app.serialization.codec;

import kotlinx.coroutines.flow.Flow;
import ru.fenvinor.sdk.domain.oldEntity.response.PaymentMethodListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.UserInfoResponse;

/**
 * The stored signed-in user (the UserInfo table).
 */
public interface ContentReference {
    /** The stored user, or null when none is stored. */
    UserInfoResponse getUserInfo();

    void saveUserInfo(UserInfoResponse user);

    Flow<UserInfoResponse> observeUserInfo();

    void updatePaymentMethods(PaymentMethodListResponse paymentMethods);

    void deleteAll();
}
