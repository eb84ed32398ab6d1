package app.network.callback2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import u3.b.i;

/**
 * Resumes with the whole Response, leaving status handling to the caller.
 */
public final class ResponseContinuationCallback implements Callback {

    public final i continuation;

    public ResponseContinuationCallback(i continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        continuation.resumeWith(r3.c.a.d.a.k0(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Retrofit calls onResponse for HTTP error statuses too, so these arrive here as values.
        continuation.resumeWith(response);
    }
}
