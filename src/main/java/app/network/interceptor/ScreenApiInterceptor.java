/*
 * OkHttp Interceptor subtype that declares no members of its own.
 */
package app.network.interceptor;

import okhttp3.Interceptor;

public interface ScreenApiInterceptor extends Interceptor {
}
