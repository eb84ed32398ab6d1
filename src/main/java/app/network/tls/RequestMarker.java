package app.network.tls;

import ru.fenvinor.sdk.domain.oldEntity.response.ApmResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.UserInfoResponse;

/**
 * Reports the login requests of ApmRepositoryImpl: the time of the login call and every failure
 * with the URL of the request that failed.
 */
public interface RequestMarker {
    void startTracking();

    void stopTracking(String requestUrl);

    void trackServerError(String code, String requestUrl);

    void trackApmError(ApmResponse response, String requestUrl);

    void trackUserInfo(UserInfoResponse userInfo, ScreenApiResponse response);

    void trackError(Throwable throwable, String requestUrl);
}
