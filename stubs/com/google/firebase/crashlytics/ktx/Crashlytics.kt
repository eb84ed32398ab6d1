// Stand-in for the Crashlytics Kotlin extensions (see FirebaseCrashlytics in the folder above).
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics

class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: Any) = crashlytics.setCustomKey(key, value.toString())
}

fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) = KeyValueBuilder(this).init()
