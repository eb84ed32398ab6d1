package ru.fenvinor.sdk.domain.repository

/**
 * Ошибка авторизации в АПМ
 */
class ApmAuthException(error: String) : RuntimeException(error)
