/*
 * Timber tree that sends every log call except VERBOSE, DEBUG and INFO to Firebase Crashlytics.
 * For each such call it writes custom keys for the priority, tag, message, throwable and cause,
 * sets the user id from the device info, and then records either the throwable or an Exception
 * built from the message.
 */
package app.logging.crashlytics

import app.apm.repository.DeviceInfoProvider
import app.menu.repository.DeviceInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import timber.log.Timber

class CrashlyticsLogTree(private val deviceInfo: DeviceInfo) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (priority == android.util.Log.VERBOSE ||
            priority == android.util.Log.DEBUG ||
            priority == android.util.Log.INFO
        ) {
            // Skip
        } else {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKeys {
                    // Custom keys persist between reports, so optional ones are reset first.
                    key(TAG, "")
                    key(STACKTRACE, "")
                    key(EXCEPTION_CLASS, "")
                    key(CAUSE_CLASS, "")
                    key(CAUSE_STACKTRACE, "")
                    key(PRIORITY, priority)
                    if (tag != null) {
                        key(TAG, tag)
                    }
                    key(MESSAGE, message)
                    if (throwable != null) {
                        key(STACKTRACE, throwable.stackTraceToString())
                        // qualifiedName is null for anonymous or local classes, in which case the
                        // key keeps the empty value written above.
                        throwable::class.qualifiedName?.let {
                            key(EXCEPTION_CLASS, it)
                        }
                        throwable.cause?.run {
                            // Unlike the exception class, a cause without a qualified name is
                            // written explicitly as an empty string.
                            key(CAUSE_CLASS, this::class.qualifiedName.orEmpty())
                            key(CAUSE_STACKTRACE, stackTraceToString())
                        }
                    }
                }
                // The cast requires the injected DeviceInfo to be a DeviceInfoProvider; any other
                // implementation throws ClassCastException here.
                setUserId((deviceInfo as DeviceInfoProvider).getDrmDeviceId())
            }.run {
                if (throwable == null) {
                    // Without a throwable, the Exception is created inside this method, so the
                    // recorded stack trace starts here rather than at the logging call.
                    recordException(Exception(message))
                } else {
                    recordException(throwable)
                }
            }
        }
    }

    companion object {
        private const val PRIORITY = "Priority"
        private const val TAG = "Tag"
        private const val MESSAGE = "Message"
        private const val STACKTRACE = "Stacktrace"
        private const val EXCEPTION_CLASS = "ExceptionClass"
        private const val CAUSE_CLASS = "CauseClass"
        private const val CAUSE_STACKTRACE = "CauseStacktrace"
    }
}
