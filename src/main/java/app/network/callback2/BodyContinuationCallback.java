package app.network.callback2;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlinx.coroutines.CancellableContinuation;

public final class BodyContinuationCallback implements Callback {

    public final CancellableContinuation continuation;

    public BodyContinuationCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Transport failures resume the continuation through the same createFailure wrapping used for
        // exceptions in onResponse, so callers see one failure path.
        continuation.resumeWith(kotlin.ResultKt.createFailure(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Both a null body and any exception from resuming end up in the catch.
        try {
            // A missing body resumes the continuation with a failure.
            continuation.resumeWith(Objects.requireNonNull(response.body()));
        } catch (Exception e) {
            continuation.resumeWith(kotlin.ResultKt.createFailure(e));
        }
    }
}
