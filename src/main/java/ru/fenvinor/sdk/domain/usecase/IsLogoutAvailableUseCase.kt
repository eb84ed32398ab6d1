/*
 * Tells whether the stored user may log out, based on a flag in the user info.
 */
package ru.fenvinor.sdk.domain.usecase

import app.menu.repository.UserInfoRepository
import ru.fenvinor.sdk.domain.exception.NoUserException
import toothpick.InjectConstructor

@InjectConstructor
class IsLogoutAvailableUseCase(private val userInfoRepository: UserInfoRepository) {
    suspend fun isLogoutAvailable(): Boolean {
        // Missing user info throws NoUserException instead of returning false.
        val userInfo = userInfoRepository.getUserInfo() ?: throw NoUserException()
        // An unset flag counts as not available.
        return userInfo.isLogoutAvailable ?: false
    }
}
