// Stand-in for Firebase Crashlytics (crash reporting service, not served here): keeps the custom keys
// and the user id, and writes each recorded exception with them to the Android log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    private val keys = LinkedHashMap<String, String>()
    private var userId: String? = null

    fun setCustomKey(key: String, value: String) {
        keys[key] = value
    }

    fun setUserId(identifier: String?) {
        userId = identifier
    }

    fun recordException(throwable: Throwable) {
        Log.e("Crashlytics", "report user=$userId keys=$keys", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
