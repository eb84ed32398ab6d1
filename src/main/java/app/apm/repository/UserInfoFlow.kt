/*
 * Converts each user info response from the upstream flow into a user info model and emits it, one
 * model per response. The mapping comes from the repository's mapUserInfo extension, which the
 * collector reaches through the outer flow.
 */
package app.apm.repository

import app.domain.download.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.data.repository.UserInfoRepositoryImpl
import ru.fenvinor.sdk.domain.oldEntity.response.UserInfoResponse

@Suppress("IGNORED_ON_PARAM")
internal class UserInfoFlow @JvmOverloads constructor(
    private val upstream: Flow<@JvmSuppressWildcards UserInfoResponse>,
    private val repository: UserInfoRepositoryImpl
) : Flow<UserInfo> {

    override suspend fun collect(collector: FlowCollector<UserInfo>) {
        upstream.collect(UserInfoCollector(collector, this@UserInfoFlow))
    }

    private class UserInfoCollector(
        private val result: FlowCollector<UserInfo>,
        private val label: UserInfoFlow
    ) : FlowCollector<UserInfoResponse> {

        override suspend fun emit(value: UserInfoResponse) {
            // with brings the repository into scope so that its member extension mapUserInfo can
            // be called on the response.
            val it = with(label.repository) { value.mapUserInfo() }
            result.emit(it)
        }
    }
}
