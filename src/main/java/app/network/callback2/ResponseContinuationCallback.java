/*
 * Bridges a Retrofit callback to a coroutine continuation: a failed call resumes it with a failure
 * wrapping the throwable, while any response, whatever its status or body, resumes it as the
 * value.
 */
package app.network.callback2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlinx.coroutines.CancellableContinuation;

public final class ResponseContinuationCallback implements Callback {

    public final CancellableContinuation continuation;

    public ResponseContinuationCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        continuation.resumeWith(kotlin.ResultKt.createFailure(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        continuation.resumeWith(response);
    }
}
