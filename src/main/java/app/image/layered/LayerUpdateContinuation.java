/*
 * Coroutine body that passes a stored value to the callback reached through
 * owner.loadLambda.callback. create copies the value and owner into a fresh instance bound to a
 * new continuation. invoke builds such an instance and runs the callback at once, without
 * suspending. Both paths deliver the same stored value once per call.
 */
package app.image.layered;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ru.fenvinor.ui.common.picasso.LayeredImageLoaderKt$doInBackground$1$2$1", f = "LayeredImageLoader.kt", l = {}, m = "invokeSuspend")
public final class LayerUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Object value;

    public final LayerLoadLambda.LoadCallback owner;

    public LayerUpdateContinuation(Object obj, Continuation continuation, LayerLoadLambda.LoadCallback loadCallback) {
        super(2, continuation);
        this.value = obj;
        this.owner = loadCallback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LayerUpdateContinuation(this.value, continuation, this.owner);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in on resume is rethrown here, so the callback runs only after a
        // successful resume.
        kotlin.ResultKt.throwOnFailure(obj);
        this.owner.loadLambda.callback.invoke(this.value);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        LayerUpdateContinuation layerUpdateContinuation = new LayerUpdateContinuation(this.value, continuation, this.owner);
        Unit unit = Unit.INSTANCE;
        kotlin.ResultKt.throwOnFailure(unit);
        // The argument at obj is not used; only the continuation matters for the new instance.
        layerUpdateContinuation.owner.loadLambda.callback.invoke(layerUpdateContinuation.value);
        return unit;
    }
}
