package ru.fenvinor.sdk.domain.repository

/**
 * Ошибка клиентской авторизации
 */
class ClientAuthException(error: String) : RuntimeException(error)
